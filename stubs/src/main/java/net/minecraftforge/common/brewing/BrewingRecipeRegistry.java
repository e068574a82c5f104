// Stand-in for Forge 1.20.1.
package net.minecraftforge.common.brewing;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BrewingRecipeRegistry {
	private record BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {}
	static final List<BrewingRecipe> RECIPES = new ArrayList<>();
	public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
		return RECIPES.add(new BrewingRecipe(input, ingredient, output));
	}
	public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		// Vanilla potion mixes are not consulted, and empty or stacked inputs are not rejected,
		// unlike Forge.
		for (BrewingRecipe r : RECIPES) if (r.input().test(input) && r.ingredient().test(ingredient)) return r.output().m_41777_();
		return ItemStack.f_41583_;
	}
}
