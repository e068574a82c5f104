// Stand-in for the base mod (shape-shifter-curse): MorphScaleItems; a stack tagged MorphScaleItem is one.
package net.onixary.shapeShifterCurseForge.items;

import net.minecraft.world.item.ItemStack;

public final class MorphScaleItems {
    private MorphScaleItems() {}
    public static boolean isMorphScaleItem(ItemStack stack) { return stack.m_41783_() != null && stack.m_41783_().m_128471_("MorphScaleItem"); }
}
