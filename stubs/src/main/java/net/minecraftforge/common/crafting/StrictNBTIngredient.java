// Stand-in for Forge 1.20.1: StrictNBTIngredient, matches only the same item with an equal tag.
package net.minecraftforge.common.crafting;

import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class StrictNBTIngredient extends Ingredient {
    private final ItemStack stack;
    private StrictNBTIngredient(ItemStack stack) { super(Stream.of(stack)); this.stack = stack; }
    public static StrictNBTIngredient of(ItemStack stack) { return new StrictNBTIngredient(stack); }
    public boolean test(ItemStack input) { return input != null && ItemStack.isSameItemSameTags(stack, input); }
}
