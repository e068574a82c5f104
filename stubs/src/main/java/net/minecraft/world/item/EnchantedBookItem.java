// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantedBookItem extends Item {
	public EnchantedBookItem(Item.Properties properties) { super(properties); }
	public static ListTag getEnchantments(ItemStack book) { return book.m_41783_() == null ? new ListTag() : book.m_41783_().getList("StoredEnchantments"); }
	public static ItemStack m_41161_(EnchantmentInstance instance) {
		ItemStack book = new ItemStack(Items.f_42690_);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", ForgeRegistries.ENCHANTMENTS.getKey(instance.f_44947_).toString());
		entry.m_128405_("lvl", instance.f_44948_);
		ListTag list = new ListTag();
		list.add(entry);
		book.m_41784_().m_128365_("StoredEnchantments", list);
		return book;
	}
}
