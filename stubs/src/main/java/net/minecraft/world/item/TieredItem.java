// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class TieredItem extends Item {
	final Tiers tier;
	public TieredItem(Tiers tier, Item.Properties properties) { super(properties); this.tier = tier; }
	public Tiers m_43314_() { return tier; }
	public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return repair.m_150930_(tier.repairItem()) || super.isValidRepairItem(stack, repair); }
}
