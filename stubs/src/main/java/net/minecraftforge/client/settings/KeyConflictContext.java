// Stand-in for Forge 1.20.1.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
	/**
	 * Forge also defines UNIVERSAL and GUI contexts.
	 */
	IN_GAME;
	public boolean isActive() { return Minecraft.m_91087_().f_91080_ == null; }
}
