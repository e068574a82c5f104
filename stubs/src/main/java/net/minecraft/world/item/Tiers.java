// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public enum Tiers {
	/**
	 * The wood, stone and gold tiers are absent here.
	 */
	IRON, DIAMOND, NETHERITE;
	public Item repairItem() { return this == IRON ? Items.IRON_INGOT : this == DIAMOND ? Items.DIAMOND : Items.NETHERITE_INGOT; }
}
