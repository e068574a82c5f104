// Stand-in for Forge 1.20.1.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
	final IForgeRegistry<?> registry;
	public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }
	public IForgeRegistry<?> getForgeRegistry() { return registry; }
}
