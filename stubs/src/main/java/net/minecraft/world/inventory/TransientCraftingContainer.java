// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.inventory;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements CraftingContainer {
	final int width;
	final int height;
	final ItemStack[] items;
	public TransientCraftingContainer(int width, int height) {
		this.width = width; this.height = height;
		items = new ItemStack[width * height];
		Arrays.fill(items, ItemStack.f_41583_);
	}
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public int m_6643_() { return items.length; }
	public ItemStack m_8020_(int slot) { return items[slot]; }
	/**
	 * No menu is told of the change here, while Minecraft's container calls slotsChanged on its
	 * menu.
	 */
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
