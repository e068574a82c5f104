/*
 * Tests the moon content through the real brewing registry and server recipe manager: levitation
 * potions, edible and floating moondust, the lightweight upgrade recipe and its buffer round trip,
 * the moon enchanted books, and repairs of lightweight tools. The helpers build potion stacks and
 * fill crafting grids. They then ask the recipe manager for the first matching crafting recipe,
 * returning ItemStack.f_41583_ when nothing matches.
 */
package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static github.com.gengyoubo.sscfe.init.ModMoonContent.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.init.ModPotionContent;
import github.com.gengyoubo.sscfe.moon.*;
import java.util.List;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.onixary.shapeShifterCurseForge.items.MorphScaleItems;
import net.onixary.shapeShifterCurseForge.registry.ModItems;
import org.junit.jupiter.api.Test;

class MoonTest {
    static final ServerLevel LEVEL = world();
    static final Item DUST = ModItems.UNTREATED_MOONDUST.get(), CORE = ModItems.MORPHSCALE_CORE.get(), FLOAT = FLOATING_MOONDUST.get();

    static ItemStack potion(Item container, Potion potion) { return PotionUtils.m_43549_(new ItemStack(container), potion); }
    static ItemStack lev() { return potion(f_42589_, ModPotionContent.LEVITATION.get()); }
    /**
     * null stands for no brewing result, found by testing the output with m_41619_; otherwise the
     * potion is read back from the output.
     */
    static Potion brew(ItemStack input, Item ingredient) { ItemStack out = BrewingRecipeRegistry.getOutput(input, new ItemStack(ingredient)); return out.m_41619_() ? null : PotionUtils.getPotion(out); }

    static TransientCraftingContainer grid(int width, Object... slots) {
        // Height is slots.length / width, so callers must pass whole rows. Null entries leave a
        // slot empty, and bare Items become stacks of one.
        TransientCraftingContainer grid = new TransientCraftingContainer(width, slots.length / width);
        for (int i = 0; i < slots.length; i++) if (slots[i] != null) grid.setItem(i, slots[i] instanceof ItemStack s ? s : new ItemStack((Item) slots[i]));
        return grid;
    }

    static ItemStack craft(int width, Object... slots) {
        TransientCraftingContainer grid = grid(width, slots);
        return HOST.server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, LEVEL).map(r -> r.m_5874_(grid, RegistryAccess.EMPTY)).orElse(ItemStack.f_41583_);
    }

    @Test
    void levitationBrewsFromAwkwardWithShellsThenLongerWithRedstoneInEachContainer() {
        Potion levitation = ModPotionContent.LEVITATION.get(), longer = ModPotionContent.LONG_LEVITATION.get();
        assertEquals(List.of(3600, 9600), List.of(levitation.getEffects().get(0).m_19557_(), longer.getEffects().get(0).m_19557_()));
        assertSame(levitation, brew(potion(f_42589_, Potions.f_43602_), f_42748_));
        // In each of the three containers, the result must keep its container and turn levitation
        // into the longer potion with f_42451_.
        for (Item container : List.of(f_42589_, f_42736_, f_42739_)) {
            assertTrue(BrewingRecipeRegistry.getOutput(potion(container, levitation), new ItemStack(f_42451_)).m_150930_(container));
            assertSame(longer, brew(potion(container, levitation), f_42451_));
        }
        // A different base potion, or levitation with the wrong ingredient, brews nothing.
        assertNull(brew(potion(f_42589_, Potions.f_43599_), f_42748_));
        assertNull(brew(lev(), f_42517_));
    }

    @Test
    void edibleMoondustCraftsFiveAndFeedsPlayersLikeFood() {
        // A checkerboard with bread in the corners and centre gives five. Swapping the first two
        // slots fails, so the recipe is shaped.
        ItemStack food = craft(3, BREAD, DUST, BREAD, DUST, BREAD, DUST, BREAD, DUST, BREAD);
        assertTrue(food.m_150930_(EDIBLE_MOONDUST.get()) && food.getCount() == 5);
        assertTrue(craft(3, DUST, BREAD, BREAD, DUST, BREAD, DUST, BREAD, DUST, BREAD).m_41619_());
        ServerPlayer eater = player(LEVEL, null, 0, 0);
        eater.m_36324_().setFoodLevel(10);
        eater.m_36324_().setSaturation(0.0F);
        food.m_41720_().m_5922_(food, LEVEL, eater);
        // Starting from food 10 and saturation 0, one use gives 13 and 3.0. It counts one stat use
        // and one trigger firing, and takes one item, 5 to 4.
        assertEquals(List.of(13, 3.0F, 1, 1L, 4), List.of(eater.m_36324_().getFoodLevel(), eater.m_36324_().getSaturationLevel(),
                eater.getStat(Stats.f_12982_.m_12902_(food.m_41720_())), CriteriaTriggers.f_10592_.timesFired(eater), food.getCount()));
        eater.m_150110_().f_35937_ = true;
        food.m_41720_().m_5922_(food, LEVEL, eater);
        food.m_41720_().m_5922_(food, LEVEL, new Axolotl(LEVEL));
        // The two further calls, one after setting f_35937_ and one by an Axolotl, together take
        // only one more item: 4 to 3.
        assertEquals(3, food.getCount());
    }

    @Test
    void floatingMoondustTakesOneDustPerMinuteAndLeavesTheBottle() {
        // The dust count sets the result: levitation with three dust gives three, and the longer
        // potion with eight gives eight. The potion slot leaves f_42590_ behind.
        assertEquals(3, craft(2, lev(), DUST, DUST, DUST).getCount());
        assertTrue(FLOATING_MOONDUST_RECIPE.get().m_6729_(id("f"), new com.google.gson.JsonObject()).m_7457_(grid(2, lev(), DUST, DUST, DUST)).get(0).m_150930_(f_42590_));
        assertEquals(8, craft(3, potion(f_42589_, ModPotionContent.LONG_LEVITATION.get()), DUST, DUST, DUST, DUST, DUST, DUST, DUST, DUST).getCount());
        // A missing dust, an extra f_42517_, a second potion, the f_43602_ base, or levitation in
        // the f_42736_ container all fail.
        for (Object extra : new Object[] {null, f_42517_, lev()}) assertTrue(craft(2, lev(), DUST, DUST, extra).m_41619_());
        assertTrue(craft(2, potion(f_42589_, Potions.f_43602_), DUST, DUST, DUST).m_41619_() && craft(2, potion(f_42736_, ModPotionContent.LEVITATION.get()), DUST, DUST, DUST).m_41619_());
    }

    @Test
    void lightweightUpgradeTagsOnlyUntaggedDiamondAndNetheriteTools() {
        LightweightUpgradeRecipe recipe = (LightweightUpgradeRecipe) HOST.server.getRecipeManager().recipes().get(id("lightweight_upgrade"));
        ItemStack diamond = new ItemStack(f_42390_, 2);
        // The input stack holds two items with Damage 7. The result must be a single item that
        // keeps that damage.
        diamond.m_41784_().m_128405_("Damage", 7);
        TransientCraftingContainer input = grid(3, CORE, diamond, FLOAT);
        ItemStack out = recipe.m_5874_(input, RegistryAccess.EMPTY);
        assertTrue(out.getCount() == 1 && MorphScaleItems.isMorphScaleItem(out) && out.m_41783_().m_128451_("Damage") == 7);
        // Netherite and f_42390_ bases match, iron does not, and an output that was already
        // upgraded is refused.
        assertEquals(List.of(true, true, false, false), List.of(NETHERITE_PICKAXE, f_42390_, IRON_PICKAXE, out).stream().map(base -> recipe.m_5818_(grid(3, CORE, base, FLOAT), LEVEL)).toList());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        // The serializer writes the recipe to a buffer and reads it back under the same id. The
        // copy must still accept the right grid and reject dust in place of the core or of the
        // floating dust.
        LIGHTWEIGHT_UPGRADE.get().m_6178_(buffer, recipe);
        LightweightUpgradeRecipe copy = LIGHTWEIGHT_UPGRADE.get().m_8005_(recipe.m_6423_(), buffer);
        assertTrue(copy.m_5818_(input, LEVEL) && !copy.m_5818_(grid(3, DUST, diamond, FLOAT), LEVEL) && !copy.m_5818_(grid(3, CORE, diamond, DUST), LEVEL));
    }

    @Test
    void moonBooksCraftFromTheirCoreAndSevenDust() {
        // Each book needs its core and seven dust, floating dust for the lightweight one. With one
        // slot emptied, leaving six, the adaptation recipe fails.
        ItemStack adaptation = craft(3, f_42517_, CORE, DUST, DUST, DUST, DUST, DUST, DUST, DUST);
        ItemStack lightweight = craft(3, FLOAT, FLOAT, f_42517_, FLOAT, LIGHTWEIGHT_CORE.get(), FLOAT, FLOAT, FLOAT, FLOAT);
        // Only the first enchantment of each result is compared.
        assertEquals(List.of(MOON_ADAPTATION.get(), MOON_LIGHTWEIGHT.get()), List.of(adaptation, lightweight).stream().map(b -> EnchantmentHelper.getEnchantments(b).keySet().iterator().next()).toList());
        assertTrue(craft(3, f_42517_, CORE, DUST, DUST, DUST, DUST, DUST, DUST, null).m_41619_());
    }

    @Test
    void lightweightToolsCountAsMorphScaleAndTakeFloatingDustRepairs() {
        ItemStack book = lightweightBook(), tool = new ItemStack(f_42390_), plain = new ItemStack(f_42390_);
        // Copying the book's enchantments onto a tool makes it count as a morph scale item that
        // also repairs with floating dust. The book itself is not lightweight, and a plain tool
        // repairs only with diamond.
        EnchantmentHelper.setEnchantments(EnchantmentHelper.getEnchantments(book), tool);
        assertTrue(MorphScaleItems.isMorphScaleItem(tool) && !MorphScaleItems.isMorphScaleItem(plain) && !MoonLightweightEnchantment.isLightweight(book));
        assertEquals(List.of(true, true, false, true), List.of(f_42390_.isValidRepairItem(tool, new ItemStack(FLOAT)), f_42390_.isValidRepairItem(tool, new ItemStack(DIAMOND)),
                f_42390_.isValidRepairItem(plain, new ItemStack(FLOAT)), f_42390_.isValidRepairItem(plain, new ItemStack(DIAMOND))));
    }
}
