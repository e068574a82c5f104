/*
 * Declares a fixed 3 by 3 shaped recipe with an empty group that yields five EDIBLE_MOONDUST. Food
 * and UNTREATED_MOONDUST alternate in a checkerboard, with food in the corners and the centre. The
 * food ingredient accepts any registered item that passes Item::m_41472_.
 */
package github.com.gengyoubo.sscfe.moon;

import github.com.gengyoubo.sscfe.init.ModMoonContent;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.registries.ForgeRegistries;
import net.onixary.shapeShifterCurseForge.registry.ModItems;

public final class EdibleMoondustRecipe extends ShapedRecipe {
    public EdibleMoondustRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, "", category, 3, 3, ingredients(), new ItemStack(ModMoonContent.EDIBLE_MOONDUST.get(), 5));
    }

    private static NonNullList<Ingredient> ingredients() {
        // Builds the ingredient from one default stack per matching item in the Forge item
        // registry at the moment the recipe is constructed, so the registry must already be filled
        // by then.
        Ingredient food = Ingredient.m_43921_(ForgeRegistries.ITEMS.getValues().stream()
                .filter(Item::m_41472_).map(ItemStack::new));
        Ingredient dust = Ingredient.m_43929_(ModItems.UNTREATED_MOONDUST.get());
        // The list is filled row by row, so indices 0, 2, 4, 6 and 8 hold food and 1, 3, 5 and 7
        // hold dust.
        return NonNullList.m_122783_(Ingredient.f_43901_,
                food, dust, food, dust, food, dust, food, dust, food);
    }

    @Override
    public RecipeSerializer<?> m_7707_() { return ModMoonContent.EDIBLE_MOONDUST_RECIPE.get(); }
}
