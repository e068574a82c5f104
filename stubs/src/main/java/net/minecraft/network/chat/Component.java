// Stand-in for Minecraft 1.20.1: Component (and MutableComponent), chat text; only translatable text is used.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String getKey, Object... getArgs) {
	public static Component m_237115_(String key) { return new Component(key); }
	public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
	/**
	 * Ignores the style here; the game applies it.
	 */
	public Component m_130940_(ChatFormatting style) { return this; }
}
