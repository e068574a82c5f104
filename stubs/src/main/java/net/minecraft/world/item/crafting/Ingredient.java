// Stand-in for Minecraft 1.20.1 (Forge's open Ingredient).
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import com.google.gson.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(Stream.empty());
	final ItemStack[] items;
	protected Ingredient(Stream<ItemStack> items) { this.items = items.toArray(ItemStack[]::new); }
	public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new)); }
	public static Ingredient m_43921_(Stream<ItemStack> stacks) { return new Ingredient(stacks); }
	@Override
	public boolean test(@Nullable ItemStack stack) {
		if (stack == null) return false;
		if (items.length == 0) return stack.m_41619_();
		return Arrays.stream(items).anyMatch(i -> stack.m_150930_(i.m_41720_()));
	}
	public static Ingredient m_43917_(JsonElement json) {
		List<ItemStack> stacks = new ArrayList<>();
		// Only item entries are read, while Minecraft also accepts tag entries and Forge custom
		// ingredient types.
		for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
			if (!e.isJsonObject() || !e.getAsJsonObject().has("item")) throw new JsonSyntaxException("Expected item object, got " + e);
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.getAsJsonObject().get("item").getAsString()));
			if (item == null) throw new JsonSyntaxException("Unknown item '" + e.getAsJsonObject().get("item").getAsString() + "'");
			stacks.add(new ItemStack(item));
		}
		return new Ingredient(stacks.stream());
	}
	public void m_43923_(FriendlyByteBuf buffer) {
		// Only item ids are written, while Minecraft writes whole item stacks, count and tag
		// included.
		buffer.m_130130_(items.length);
		for (ItemStack stack : items) buffer.m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
	}
	public static Ingredient m_43940_(FriendlyByteBuf buffer) {
		int size = buffer.m_130242_();
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < size; i++) stacks.add(new ItemStack(ForgeRegistries.ITEMS.getValue(buffer.m_130281_())));
		return new Ingredient(stacks.stream());
	}
}
