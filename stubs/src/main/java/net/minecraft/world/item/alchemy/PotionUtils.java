// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
	public static ItemStack m_43549_(ItemStack stack, Potion potion) {
		stack.m_41784_().m_128359_("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
		return stack;
	}
	public static Potion getPotion(ItemStack stack) {
		Potion potion = stack.m_41783_() == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion")));
		// This falls back to water, while Minecraft falls back to the empty potion.
		return potion == null ? Potions.f_43599_ : potion;
	}
	public static List<MobEffectInstance> m_43547_(ItemStack stack) { return getPotion(stack).getEffects(); }
}
