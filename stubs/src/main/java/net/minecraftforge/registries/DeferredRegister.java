// Stand-in for Forge 1.20.1.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
	final IForgeRegistry<T> registry;
	final String modId;
	final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
	boolean seenRegisterEvent;
	private DeferredRegister(IForgeRegistry<T> registry, String modId) { this.registry = registry; this.modId = modId; }
	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modId) { return new DeferredRegister<>(registry, modId); }
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
		if (seenRegisterEvent) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
		ResourceLocation id = new ResourceLocation(modId, name);
		entries.put(id, factory);
		return RegistryObject.create(id, registry);
	}
	/**
	 * Unlike Forge, which throws when a register is hooked to a second bus, each call here adds
	 * another listener.
	 */
	public void register(IEventBus bus) {
		bus.addListener(EventPriority.NORMAL, RegisterEvent.class, event -> {
			if (event.getForgeRegistry() != registry) return;
			seenRegisterEvent = true;
			entries.forEach((id, factory) -> registry.register(id, factory.get()));
		});
	}
}
