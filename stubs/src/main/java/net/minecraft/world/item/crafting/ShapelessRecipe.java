// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ShapelessRecipe implements CraftingRecipe {
	final ResourceLocation id;
	final CraftingBookCategory category;
	final ItemStack result;
	final NonNullList<Ingredient> ingredients;
	public ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
		this.id = id; this.category = category; this.result = result; this.ingredients = ingredients;
	}
	public ResourceLocation m_6423_() { return id; }
	public CraftingBookCategory category() { return category; }
	public boolean m_8004_(int w, int h) { return w * h >= ingredients.size(); }
	public ItemStack m_8043_(RegistryAccess access) { return result; }
	public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) { return result.m_41777_(); }
	public boolean m_5818_(CraftingContainer grid, Level level) {
		List<ItemStack> inputs = new ArrayList<>();
		for (int i = 0; i < grid.m_6643_(); i++) if (!grid.m_8020_(i).m_41619_()) inputs.add(grid.m_8020_(i));
		if (inputs.size() != ingredients.size()) return false;
		// Each ingredient takes the first stack it accepts, so overlapping ingredients can fail
		// where Minecraft's full matching succeeds.
		for (Ingredient wanted : ingredients) {
			Iterator<ItemStack> it = inputs.iterator();
			boolean found = false;
			while (!found && it.hasNext()) if (found = wanted.test(it.next())) it.remove();
			if (!found) return false;
		}
		return true;
	}
}
