// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

import java.util.*;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
	final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
	public void load(ResourceLocation id, JsonObject json) {
		ResourceLocation type = new ResourceLocation(GsonHelper.getAsString(json, "type", ""));
		RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
		// This throws IllegalArgumentException, while Minecraft raises JsonSyntaxException here.
		if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "' in " + id);
		recipes.put(id, serializer.m_6729_(id, json));
	}
	public Map<ResourceLocation, Recipe<?>> recipes() { return recipes; }
	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C container, Level level) {
		return recipes.values().stream().filter(r -> r.getType() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
	}
}
