/*
 * Implements a special crafting recipe whose match, output and leftovers all depend on
 * resultCount. matches accepts a grid only when that count is positive. assemble turns the same
 * count into FLOATING_MOONDUST. getRemainingItems replaces each potion slot with Items.f_42590_.
 * The three m_ overrides at the end only forward to these named methods, so each rule lives in one
 * place.
 */
package github.com.gengyoubo.sscfe.moon;

import github.com.gengyoubo.sscfe.init.ModMoonContent;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.onixary.shapeShifterCurseForge.registry.ModItems;

/**
 * Turns one potion plus as many untreated moon dust as the whole minutes of its matching effect
 * into that many floating moon dust, returning the empty bottle.
 */
public final class FloatingMoondustRecipe extends CustomRecipe {
    public FloatingMoondustRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Scans every slot once, and any slot that is neither untreated dust nor the first potion
     * makes the grid fail with 0. minutes is the largest duration among effects equal to
     * MobEffects.f_19620_, using integer division by 1200. For example, a duration of 3600 gives
     * 3, while 1199 gives 0 and can never match.
     */
    private int resultCount(CraftingContainer grid) {
        int dust = 0, minutes = 0; boolean potion = false;
        for (int i = 0; i < grid.m_6643_(); i++) {
            ItemStack stack = grid.m_8020_(i);
            if (stack.m_41619_()) continue;
            if (stack.m_150930_(ModItems.UNTREATED_MOONDUST.get())) dust++;
            else if (stack.m_150930_(Items.f_42589_) && !potion) {
                potion = true;
                minutes = PotionUtils.m_43547_(stack).stream()
                        .filter(effect -> effect.m_19544_() == MobEffects.f_19620_)
                        .mapToInt(effect -> effect.m_19557_() / 1200).max().orElse(0);
            } else return 0;
        }
        // The dust count must equal minutes exactly: three dust with a three-minute potion yields
        // three, while two dust, or a potion without that effect, returns 0.
        return potion && minutes > 0 && dust == minutes ? minutes : 0;
    }

    public boolean matches(CraftingContainer grid, Level level) { return resultCount(grid) > 0; }

    public ItemStack assemble(CraftingContainer grid, RegistryAccess registries) {
        int count = resultCount(grid);
        return count == 0 ? ItemStack.f_41583_ : new ItemStack(ModMoonContent.FLOATING_MOONDUST.get(), count);
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        // Calls the superclass m_7457_ directly; calling this class's override would loop back
        // into getRemainingItems.
        NonNullList<ItemStack> remaining = super.m_7457_(grid);
        for (int i = 0; i < grid.m_6643_(); i++) {
            // In a grid that matches, only one slot can hold this item, so one container comes
            // back per craft.
            if (grid.m_8020_(i).m_150930_(Items.f_42589_)) remaining.set(i, new ItemStack(Items.f_42590_));
        }
        return remaining;
    }

    /**
     * Two slots is the smallest grid that can hold one potion and one dust.
     */
    @Override public boolean m_8004_(int width, int height) { return width * height >= 2; }
    @Override public RecipeSerializer<?> m_7707_() { return ModMoonContent.FLOATING_MOONDUST_RECIPE.get(); }

    @Override public NonNullList<ItemStack> m_7457_(CraftingContainer container) { return getRemainingItems(container); }
    @Override public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) { return assemble(container, access); }
    @Override public boolean m_5818_(CraftingContainer container, Level level) { return matches(container, level); }
}
