// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
	private static String key(ItemStack stack) { return stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments"; }
	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		if (stack.m_41619_() || stack.m_41783_() == null) return 0;
		String id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString();
		for (Tag t : stack.m_41783_().getList("Enchantments")) if (id.equals(((CompoundTag) t).m_128461_("id"))) return ((CompoundTag) t).m_128451_("lvl");
		return 0;
	}
	public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
		Map<Enchantment, Integer> map = new LinkedHashMap<>();
		if (stack.m_41783_() == null) return map;
		// Unknown ids are added under whatever the registry lookup returns, while Minecraft skips
		// them.
		for (Tag t : stack.m_41783_().getList(key(stack))) map.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(((CompoundTag) t).m_128461_("id"))), ((CompoundTag) t).m_128451_("lvl"));
		return map;
	}
	public static void setEnchantments(Map<Enchantment, Integer> enchantments, ItemStack stack) {
		ListTag list = new ListTag();
		enchantments.forEach((e, lvl) -> {
			CompoundTag entry = new CompoundTag();
			entry.m_128359_("id", ForgeRegistries.ENCHANTMENTS.getKey(e).toString());
			entry.m_128405_("lvl", lvl);
			list.add(entry);
		});
		// An empty list is still written, while Minecraft removes the Enchantments key instead.
		stack.m_41784_().m_128365_(key(stack), list);
	}
}
