/*
 * Defines a smithing recipe whose template and addition ingredients come from JSON or the network,
 * while the base rule is fixed in code. The base must be a TieredItem of the DIAMOND or NETHERITE
 * tier that MorphScaleItems does not report as a morph scale item. A match needs the template in
 * slot 0, the base in slot 1 and the addition in slot 2. The result is a one-item copy of the base
 * with the boolean MorphScaleItem tag set to true. The nested Serializer reads and writes the two
 * ingredients in a fixed order.
 */
package github.com.gengyoubo.sscfe.moon;

import com.google.gson.JsonObject;

import github.com.gengyoubo.sscfe.init.ModMoonContent;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.level.Level;
import net.onixary.shapeShifterCurseForge.items.MorphScaleItems;

public final class LightweightUpgradeRecipe implements SmithingRecipe {
    private final ResourceLocation id;
    private final Ingredient template;
    private final Ingredient addition;

    public LightweightUpgradeRecipe(ResourceLocation id, Ingredient template, Ingredient addition) {
        this.id = id; this.template = template; this.addition = addition;
    }

    @Override public boolean m_266166_(ItemStack stack) { return template.test(stack); }
    @Override public boolean m_266253_(ItemStack stack) { return addition.test(stack); }

    @Override
    public boolean m_266343_(ItemStack stack) {
        return stack.m_41720_() instanceof TieredItem item
                && (item.m_43314_() == Tiers.DIAMOND || item.m_43314_() == Tiers.NETHERITE)
                && !MorphScaleItems.isMorphScaleItem(stack);
    }

    @Override public boolean m_5818_(Container input, Level level) {
        return m_266166_(input.m_8020_(0)) && m_266343_(input.m_8020_(1)) && m_266253_(input.m_8020_(2));
    }

    @Override
    public ItemStack m_5874_(Container input, RegistryAccess access) {
        // Copies the base from slot 1 so its other item data carries over, then forces the count
        // to one even if the base slot holds more.
        ItemStack result = input.m_8020_(1).m_41777_();
        result.m_41764_(1); result.m_41784_().m_128379_("MorphScaleItem", true);
        return result;
    }

    /**
     * Returns a fixed Items.f_42390_ stack that ignores the inputs; the actual output is built in
     * m_5874_.
     */
    @Override public ItemStack m_8043_(RegistryAccess access) { return new ItemStack(Items.f_42390_); }
    @Override public ResourceLocation m_6423_() { return id; }
    /**
     * Three slots: template, base and addition.
     */
    @Override public boolean m_8004_(int width, int height) { return width * height >= 3; }
    @Override public RecipeSerializer<?> m_7707_() { return ModMoonContent.LIGHTWEIGHT_UPGRADE.get(); }

    public static final class Serializer implements RecipeSerializer<LightweightUpgradeRecipe> {
        @Override
        public LightweightUpgradeRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Both ingredients are required JSON objects, read under the keys template and
            // addition.
            return new LightweightUpgradeRecipe(id,
                    Ingredient.m_43917_(GsonHelper.m_13930_(json, "template")),
                    Ingredient.m_43917_(GsonHelper.m_13930_(json, "addition")));
        }
        @Override
        public LightweightUpgradeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // Reads template then addition, the same order m_6178_ writes them; changing the order
            // on one side only would swap the two ingredients between the two ends of the
            // connection.
            return new LightweightUpgradeRecipe(id, Ingredient.m_43940_(buffer), Ingredient.m_43940_(buffer));
        }
        @Override
        public void m_6178_(FriendlyByteBuf buffer, LightweightUpgradeRecipe recipe) {
            recipe.template.m_43923_(buffer); recipe.addition.m_43923_(buffer);
        }
    }
}
