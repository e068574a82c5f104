// Stand-in for Forge 1.20.1: ForgeConfigSpec; values start at their defaults (no file is read here) and may be set.
package net.minecraftforge.common;

import java.util.*;

public final class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public List<ConfigValue<?>> values() { return values; }
    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        private String key(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
        public BooleanValue define(String name, boolean fallback) { return add(new BooleanValue(key(name), fallback)); }
        public IntValue defineInRange(String name, int fallback, int min, int max) { return add(new IntValue(key(name), fallback)); }
        public DoubleValue defineInRange(String name, double fallback, double min, double max) { return add(new DoubleValue(key(name), fallback)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }
    public static class ConfigValue<T> {
        private final String path;
        private final T fallback;
        private T value;
        ConfigValue(String path, T fallback) { this.path = path; this.fallback = fallback; }
        public String getPath() { return path; }
        public T get() { return value == null ? fallback : value; }
        public void set(T value) { this.value = value; }
        public T getDefault() { return fallback; }
    }
    public static final class BooleanValue extends ConfigValue<Boolean> { BooleanValue(String p, Boolean d) { super(p, d); } }
    public static final class IntValue extends ConfigValue<Integer> { IntValue(String p, Integer d) { super(p, d); } }
    public static final class DoubleValue extends ConfigValue<Double> { DoubleValue(String p, Double d) { super(p, d); } }
}
