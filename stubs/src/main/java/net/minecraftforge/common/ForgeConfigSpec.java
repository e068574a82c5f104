// Stand-in for Forge 1.20.1: ForgeConfigSpec; values start at their defaults (no file is read here) and may be set.
package net.minecraftforge.common;

public class ForgeConfigSpec {
	public static class Builder {
		public Builder push(String name) { return this; }
		public Builder pop() { return this; }
		public BooleanValue define(String name, boolean fallback) { return new BooleanValue(fallback); }
		/**
		 * Bounds are ignored here; Forge checks loaded values against them.
		 */
		public IntValue defineInRange(String name, int fallback, int min, int max) { return new IntValue(fallback); }
		public DoubleValue defineInRange(String name, double fallback, double min, double max) { return new DoubleValue(fallback); }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
	}
	public static class ConfigValue<T> {
		T value;
		ConfigValue(T fallback) { value = fallback; }
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}
	public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(Boolean d) { super(d); } }
	public static class IntValue extends ConfigValue<Integer> { IntValue(Integer d) { super(d); } }
	public static class DoubleValue extends ConfigValue<Double> { DoubleValue(Double d) { super(d); } }
}
