// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.*;

public class CreativeModeTab {
	final List<ItemStack> items = new ArrayList<>();
	public List<ItemStack> items() { return items; }
}
