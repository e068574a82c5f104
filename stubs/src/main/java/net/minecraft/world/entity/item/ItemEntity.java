// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	final ItemStack item;
	/**
	 * No starting motion is given here, while Minecraft's constructor gives the item a small
	 * random push.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(EntityType.ITEM, level); this.item = item; m_6034_(x, y, z); }
	public ItemStack getItem() { return item; }
}
