// Stand-in for Forge 1.20.1.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.*;

public class RegistryObject<T> implements Supplier<T> {
	final ResourceLocation id;
	final IForgeRegistry<? super T> registry;
	private RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) { this.id = id; this.registry = registry; }
	public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, IForgeRegistry<T> registry) { return new RegistryObject<>(id, registry); }
	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		Object value = registry.getValue(id);
		if (value == null) throw new NullPointerException("Registry Object not present: " + id);
		return (T) value;
	}
	public boolean isPresent() { return registry.containsKey(id); }
	public ResourceKey<T> getKey() { return ResourceKey.create(registry.getRegistryName(), id); }
}
