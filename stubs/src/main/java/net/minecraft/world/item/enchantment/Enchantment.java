// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
    private final Rarity rarity;
    private final EnchantmentCategory category;
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.rarity = rarity; this.category = category; }
    public Rarity getRarity() { return rarity; }
    public EnchantmentCategory category() { return category; }
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
