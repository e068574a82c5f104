// Stand-in for Forge 1.20.1.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

final class ForgeRegistry<V> implements IForgeRegistry<V> {
	final ResourceLocation name;
	final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
	ForgeRegistry(ResourceLocation name) { this.name = name; }
	public ResourceLocation getRegistryName() { return name; }
	@Override
	public void register(ResourceLocation id, V value) {
		if (values.containsKey(id) || keys.containsKey(value)) throw new IllegalStateException("Duplicate registration " + id + " in " + name);
		values.put(id, value);
		keys.put(value, id);
	}
	public V getValue(ResourceLocation id) { return values.get(id); }
	public ResourceLocation getKey(V value) { return keys.get(value); }
	public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
	public Collection<V> getValues() { return List.copyOf(values.values()); }
	public Set<ResourceLocation> getKeys() { return Set.copyOf(values.keySet()); }
}
