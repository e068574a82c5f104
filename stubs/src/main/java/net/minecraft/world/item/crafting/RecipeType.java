// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

/**
 * Only crafting and smithing.
 */
public class RecipeType<T extends Recipe<?>> {
	public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>();
	public static final RecipeType<SmithingRecipe> SMITHING = new RecipeType<>();
}
