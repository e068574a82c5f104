// Stand-in for Minecraft 1.20.1 (with Forge's conflict context).
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
	static final List<KeyMapping> ALL = new ArrayList<>();
	final String name;
	final KeyConflictContext context;
	final int key;
	boolean down;
	public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) { this.name = name; this.context = context; this.key = key; ALL.add(this); }
	/**
	 * Unlike the game, this takes a raw key code, not an InputConstants.Key.
	 */
	public static void set(int keyCode, boolean down) { for (KeyMapping k : ALL) if (k.key == keyCode) k.down = down; }
	public boolean m_90857_() { return down && context.isActive(); }
	public String getName() { return name; }
}
