// Stand-in for Minecraft 1.20.1: Component (and MutableComponent), chat text; only translatable text is used.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {
    private final String key;
    private final Object[] args;
    private ChatFormatting style;
    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    public Component m_130940_(ChatFormatting style) { this.style = style; return this; }
    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    public ChatFormatting getStyle() { return style; }
}
