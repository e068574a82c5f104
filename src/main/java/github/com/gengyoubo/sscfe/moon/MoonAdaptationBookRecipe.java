/*
 * Declares a shapeless recipe with an empty group whose output is the stack from
 * ModMoonContent.adaptationBook(). It needs nine ingredients: one Items.f_42517_, one
 * MORPHSCALE_CORE and seven UNTREATED_MOONDUST.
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
import net.onixary.shapeShifterCurseForge.registry.ModItems;

public final class MoonAdaptationBookRecipe extends ShapelessRecipe {
    public MoonAdaptationBookRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, "", category, ModMoonContent.adaptationBook(), ingredients());
    }

    private static NonNullList<Ingredient> ingredients() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(Ingredient.m_43929_(Items.f_42517_));
        ingredients.add(Ingredient.m_43929_(ModItems.MORPHSCALE_CORE.get()));
        // Each entry in a shapeless list takes one slot, so these seven plus the two above fill
        // all nine slots of a 3 by 3 grid.
        for (int i = 0; i < 7; i++) ingredients.add(Ingredient.m_43929_(ModItems.UNTREATED_MOONDUST.get()));
        return ingredients;
    }

    @Override public RecipeSerializer<?> m_7707_() { return ModMoonContent.MOON_ADAPTATION_BOOK.get(); }
}
