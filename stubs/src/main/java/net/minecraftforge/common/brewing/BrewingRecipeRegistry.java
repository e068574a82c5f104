// Stand-in for Forge 1.20.1: BrewingRecipeRegistry; the output of the first recipe whose input and ingredient match, else empty.
package net.minecraftforge.common.brewing;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class BrewingRecipeRegistry {
    private record BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {}
    private static final List<BrewingRecipe> RECIPES = new ArrayList<>();
    private BrewingRecipeRegistry() {}
    public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        return RECIPES.add(new BrewingRecipe(input, ingredient, output));
    }
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        for (BrewingRecipe r : RECIPES) if (r.input().test(input) && r.ingredient().test(ingredient)) return r.output().m_41777_();
        return ItemStack.f_41583_;
    }
}
