package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.init.*;
import github.com.gengyoubo.sscfe.moon.*;
import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.onixary.shapeShifterCurseForge.items.MorphScaleItems;
import net.onixary.shapeShifterCurseForge.registry.ModItems;
import org.junit.jupiter.api.Test;

class MoonTest {
    static final ServerLevel LEVEL = world();
    static final Item DUST = ModItems.UNTREATED_MOONDUST.get(), FLOATING = ModMoonContent.FLOATING_MOONDUST.get();

    static ItemStack potion(Item container, Potion potion) { return PotionUtils.m_43549_(new ItemStack(container), potion); }

    static TransientCraftingContainer grid(int width, Object... slots) {
        TransientCraftingContainer grid = new TransientCraftingContainer(width, slots.length / width);
        for (int i = 0; i < slots.length; i++) if (slots[i] != null) grid.setItem(i, slots[i] instanceof ItemStack s ? s : new ItemStack((Item) slots[i]));
        return grid;
    }

    static ItemStack craft(TransientCraftingContainer grid) {
        return HOST.server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, LEVEL).map(r -> r.m_5874_(grid, RegistryAccess.EMPTY)).orElse(ItemStack.f_41583_);
    }

    @Test
    void levitationPotionsBrewFromShellThenRedstone() {
        Potion levitation = ModPotionContent.LEVITATION.get(), longer = ModPotionContent.LONG_LEVITATION.get();
        assertSame(MobEffects.f_19620_, levitation.getEffects().get(0).m_19544_());
        assertEquals(List.of(3600, 9600), List.of(levitation.getEffects().get(0).m_19557_(), longer.getEffects().get(0).m_19557_()));
        assertSame(levitation, PotionUtils.getPotion(BrewingRecipeRegistry.getOutput(potion(f_42589_, Potions.f_43602_), new ItemStack(f_42748_))));
        for (Item container : List.of(f_42589_, f_42736_, f_42739_)) {
            ItemStack out = BrewingRecipeRegistry.getOutput(potion(container, levitation), new ItemStack(f_42451_));
            assertTrue(out.m_150930_(container) && PotionUtils.getPotion(out) == longer);
        }
        assertTrue(BrewingRecipeRegistry.getOutput(potion(f_42589_, Potions.f_43599_), new ItemStack(f_42748_)).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(potion(f_42589_, levitation), new ItemStack(GLOWSTONE_DUST)).m_41619_());
    }

    @Test
    void edibleMoondustCraftsFiveAndFeedsLikeFood() {
        ItemStack out = craft(grid(3, BREAD, DUST, BREAD, DUST, BREAD, DUST, BREAD, DUST, BREAD));
        assertTrue(out.m_150930_(ModMoonContent.EDIBLE_MOONDUST.get()) && out.getCount() == 5);
        assertTrue(craft(grid(3, DUST, BREAD, BREAD, DUST, BREAD, DUST, BREAD, DUST, BREAD)).m_41619_());
        ServerPlayer eater = player(LEVEL, null, 0, 0);
        eater.m_36324_().setFoodLevel(10);
        eater.m_36324_().setSaturation(0.0F);
        out.m_41720_().m_5922_(out, LEVEL, eater);
        assertEquals(13, eater.m_36324_().getFoodLevel());
        assertEquals(3.0F, eater.m_36324_().getSaturationLevel());
        assertEquals(1, eater.getStat(Stats.f_12982_.m_12902_(out.m_41720_())));
        assertEquals(1, CriteriaTriggers.f_10592_.timesFired(eater));
        assertEquals(4, out.getCount());
        eater.m_150110_().f_35937_ = true;
        out.m_41720_().m_5922_(out, LEVEL, eater);
        assertEquals(4, out.getCount());
        out.m_41720_().m_5922_(out, LEVEL, new Axolotl(LEVEL));
        assertEquals(3, out.getCount());
    }

    @Test
    void floatingMoondustTakesOneDustPerMinuteOfLevitation() {
        TransientCraftingContainer three = grid(2, potion(f_42589_, ModPotionContent.LEVITATION.get()), DUST, DUST, DUST);
        ItemStack out = craft(three);
        assertTrue(out.m_150930_(FLOATING) && out.getCount() == 3);
        Recipe<TransientCraftingContainer> recipe = (Recipe) HOST.server.getRecipeManager().recipes().get(id("floating_moondust"));
        assertTrue(recipe.m_7457_(three).get(0).m_150930_(f_42590_));
        assertEquals(8, craft(grid(3, potion(f_42589_, ModPotionContent.LONG_LEVITATION.get()), DUST, DUST, DUST, DUST, DUST, DUST, DUST, DUST)).getCount());
        for (TransientCraftingContainer refused : List.of(grid(2, potion(f_42589_, ModPotionContent.LEVITATION.get()), DUST, DUST, null),
                grid(2, potion(f_42589_, ModPotionContent.LEVITATION.get()), potion(f_42589_, ModPotionContent.LEVITATION.get()), DUST, DUST),
                grid(2, potion(f_42589_, ModPotionContent.LEVITATION.get()), DUST, DUST, f_42517_),
                grid(2, potion(f_42589_, Potions.f_43602_), DUST, DUST, DUST),
                grid(2, potion(f_42736_, ModPotionContent.LEVITATION.get()), DUST, DUST, DUST))) {
            assertTrue(craft(refused).m_41619_());
        }
    }

    @Test
    void lightweightUpgradeTagsOnlyUntaggedDiamondAndNetheriteTools() {
        SmithingRecipe recipe = (SmithingRecipe) HOST.server.getRecipeManager().recipes().get(id("lightweight_upgrade"));
        ItemStack diamond = new ItemStack(f_42390_, 2);
        diamond.m_41784_().m_128405_("Damage", 7);
        TransientCraftingContainer input = grid(3, ModItems.MORPHSCALE_CORE.get(), diamond, FLOATING);
        assertTrue(recipe.m_5818_(input, LEVEL));
        ItemStack out = recipe.m_5874_(input, RegistryAccess.EMPTY);
        assertTrue(out.getCount() == 1 && MorphScaleItems.isMorphScaleItem(out) && out.m_41783_().m_128451_("Damage") == 7);
        assertTrue(recipe.m_5818_(grid(3, ModItems.MORPHSCALE_CORE.get(), NETHERITE_PICKAXE, FLOATING), LEVEL));
        assertFalse(recipe.m_5818_(grid(3, ModItems.MORPHSCALE_CORE.get(), IRON_PICKAXE, FLOATING), LEVEL));
        assertFalse(recipe.m_5818_(grid(3, ModItems.MORPHSCALE_CORE.get(), out, FLOATING), LEVEL));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        ModMoonContent.LIGHTWEIGHT_UPGRADE.get().m_6178_(buffer, (LightweightUpgradeRecipe) recipe);
        LightweightUpgradeRecipe copy = ModMoonContent.LIGHTWEIGHT_UPGRADE.get().m_8005_(recipe.m_6423_(), buffer);
        assertTrue(copy.m_5818_(input, LEVEL) && !copy.m_5818_(grid(3, DUST, diamond, FLOATING), LEVEL) && !copy.m_5818_(grid(3, ModItems.MORPHSCALE_CORE.get(), diamond, DUST), LEVEL));
    }

    @Test
    void moonBooksCraftFromTheirCoreAndSevenDust() {
        ItemStack adaptation = craft(grid(3, f_42517_, ModItems.MORPHSCALE_CORE.get(), DUST, DUST, DUST, DUST, DUST, DUST, DUST));
        assertEquals(ModMoonContent.MOON_ADAPTATION.get(), EnchantmentHelper.getEnchantments(adaptation).keySet().iterator().next());
        ItemStack lightweight = craft(grid(3, FLOATING, FLOATING, f_42517_, FLOATING, ModMoonContent.LIGHTWEIGHT_CORE.get(), FLOATING, FLOATING, FLOATING, FLOATING));
        assertEquals(ModMoonContent.MOON_LIGHTWEIGHT.get(), EnchantmentHelper.getEnchantments(lightweight).keySet().iterator().next());
        assertTrue(craft(grid(3, f_42517_, ModItems.MORPHSCALE_CORE.get(), DUST, DUST, DUST, DUST, DUST, DUST, null)).m_41619_());
    }

    @Test
    void lightweightToolsCountAsMorphScaleAndTakeFloatingDustRepairs() {
        ItemStack book = ModMoonContent.lightweightBook(), tool = new ItemStack(f_42390_), plain = new ItemStack(f_42390_);
        EnchantmentHelper.setEnchantments(EnchantmentHelper.getEnchantments(book), tool);
        assertTrue(MorphScaleItems.isMorphScaleItem(tool));
        assertFalse(MorphScaleItems.isMorphScaleItem(plain) || MoonLightweightEnchantment.isLightweight(book));
        Item pickaxe = f_42390_;
        assertTrue(pickaxe.isValidRepairItem(tool, new ItemStack(FLOATING)) && pickaxe.isValidRepairItem(tool, new ItemStack(DIAMOND)));
        assertFalse(pickaxe.isValidRepairItem(plain, new ItemStack(FLOATING)));
        assertTrue(pickaxe.isValidRepairItem(plain, new ItemStack(DIAMOND)));
    }
}
