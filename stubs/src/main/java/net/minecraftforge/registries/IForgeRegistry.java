// Stand-in for Forge 1.20.1.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	ResourceLocation getRegistryName();
	void register(ResourceLocation id, V value);
	V getValue(ResourceLocation id);
	ResourceLocation getKey(V value);
	boolean containsKey(ResourceLocation id);
	Collection<V> getValues();
	Set<ResourceLocation> getKeys();
}
