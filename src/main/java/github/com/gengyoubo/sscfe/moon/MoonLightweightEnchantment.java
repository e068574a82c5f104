/*
 * Declares the lightweight enchantment as rare, for breakable items in the main hand, and gives
 * other code one check for whether a stack carries it at a level above zero.
 */
package github.com.gengyoubo.sscfe.moon;

import github.com.gengyoubo.sscfe.init.ModMoonContent;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/** 轻量化附魔：带有它的物品被本体视为形态鳞片物品，并可用漂浮月尘修复。 */
public final class MoonLightweightEnchantment extends Enchantment {
    public MoonLightweightEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    /** Reads the applied enchantments only, so a book that merely stores it does not count. */
    public static boolean isLightweight(ItemStack stack) {
        // The registered instance is looked up through ModMoonContent, so this check works only
        // after registries are filled. A stack with no enchantments reads as level 0 and returns
        // false.
        return EnchantmentHelper.m_44843_(ModMoonContent.MOON_LIGHTWEIGHT.get(), stack) > 0;
    }
}
