// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.items;

import net.minecraft.world.item.ItemStack;

public class MorphScaleItems {
	public static boolean isMorphScaleItem(ItemStack stack) { return stack.m_41783_() != null && stack.m_41783_().m_128471_("MorphScaleItem"); }
}
