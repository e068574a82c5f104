// Stand-in for Forge 1.20.1.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
	final List<KeyMapping> registered = new ArrayList<>();
	/**
	 * Only listed here; Forge adds it to the game options' key mappings.
	 */
	public void register(KeyMapping key) { registered.add(key); }
	public List<KeyMapping> registered() { return registered; }
}
