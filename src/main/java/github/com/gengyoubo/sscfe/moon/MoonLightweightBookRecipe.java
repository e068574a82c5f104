/*
 * Declares a shapeless recipe with an empty group whose output is the stack from
 * ModMoonContent.lightweightBook(). It needs one Items.f_42517_, one LIGHTWEIGHT_CORE and seven
 * FLOATING_MOONDUST.
 */
package github.com.gengyoubo.sscfe.moon;

import github.com.gengyoubo.sscfe.init.ModMoonContent;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

public final class MoonLightweightBookRecipe extends ShapelessRecipe {
    public MoonLightweightBookRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, "", category, ModMoonContent.lightweightBook(), ingredients());
    }

    private static NonNullList<Ingredient> ingredients() {
        var result = NonNullList.<Ingredient>m_122779_();
        result.add(Ingredient.m_43929_(Items.f_42517_));
        result.add(Ingredient.m_43929_(ModMoonContent.LIGHTWEIGHT_CORE.get()));
        // Seven entries plus the two above make nine, so the recipe needs every slot of a 3 by 3
        // grid and cannot be crafted in a 2 by 2 grid.
        for (int i = 0; i < 7; i++) result.add(Ingredient.m_43929_(ModMoonContent.FLOATING_MOONDUST.get()));
        return result;
    }

    @Override public RecipeSerializer<?> m_7707_() { return ModMoonContent.MOON_LIGHTWEIGHT_BOOK.get(); }
}
