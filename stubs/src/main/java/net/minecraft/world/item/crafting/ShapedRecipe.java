// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ShapedRecipe implements CraftingRecipe {
	final ResourceLocation id;
	final CraftingBookCategory category;
	final int width, height;
	final NonNullList<Ingredient> ingredients;
	final ItemStack result;
	public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
		this.id = id; this.category = category; this.width = width; this.height = height; this.ingredients = ingredients; this.result = result;
	}
	public ResourceLocation m_6423_() { return id; }
	public CraftingBookCategory category() { return category; }
	public boolean m_8004_(int w, int h) { return w >= width && h >= height; }
	public ItemStack m_8043_(RegistryAccess access) { return result; }
	public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) { return result.m_41777_(); }
	public boolean m_5818_(CraftingContainer grid, Level level) {
		// The grid must be exactly the pattern's size and is not mirrored, while Minecraft tries
		// every offset and the mirrored pattern.
		if (grid.getWidth() != width || grid.getHeight() != height) return false;
		for (int i = 0; i < grid.m_6643_(); i++) if (!ingredients.get(i).test(grid.m_8020_(i))) return false;
		return true;
	}
}
