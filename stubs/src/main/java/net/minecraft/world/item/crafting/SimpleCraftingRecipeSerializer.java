// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
	final Factory<T> factory;
	public SimpleCraftingRecipeSerializer(Factory<T> factory) { this.factory = factory; }
	@Override
	public T m_6729_(ResourceLocation id, JsonObject json) {
		// Unknown category names throw here, while Minecraft falls back to misc.
		return factory.create(id, CraftingBookCategory.valueOf(GsonHelper.getAsString(json, "category", "misc").toUpperCase()));
	}
	public T m_8005_(ResourceLocation id, FriendlyByteBuf buffer) { return factory.create(id, buffer.m_130066_(CraftingBookCategory.class)); }
	public void m_6178_(FriendlyByteBuf buffer, T recipe) { buffer.m_130068_(recipe.category()); }
	@FunctionalInterface
	public interface Factory<T extends CraftingRecipe> {
		T create(ResourceLocation id, CraftingBookCategory category);
	}
}
