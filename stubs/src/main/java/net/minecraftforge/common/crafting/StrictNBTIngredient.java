// Stand-in for Forge 1.20.1.
package net.minecraftforge.common.crafting;

import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class StrictNBTIngredient extends Ingredient {
	final ItemStack stack;
	private StrictNBTIngredient(ItemStack stack) { super(Stream.of(stack)); this.stack = stack; }
	public static StrictNBTIngredient of(ItemStack stack) { return new StrictNBTIngredient(stack); }
	public boolean test(ItemStack input) { return input != null && ItemStack.isSameItemSameTags(stack, input); }
}
