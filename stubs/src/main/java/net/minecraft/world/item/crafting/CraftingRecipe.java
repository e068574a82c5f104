// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
	CraftingBookCategory category();
	default RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
