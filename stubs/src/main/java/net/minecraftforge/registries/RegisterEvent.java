// Stand-in for Forge 1.20.1.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public final class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;
    public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }
    public IForgeRegistry<?> getForgeRegistry() { return registry; }
}
