// Stand-in for Forge 1.20.1.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
		if (CHANNELS.containsKey(name)) throw new IllegalArgumentException("Network channel " + name + " already registered.");
		SimpleChannel channel = new SimpleChannel(name, version.get(), clientAccepted, serverAccepted);
		CHANNELS.put(name, channel);
		return channel;
	}
	/**
	 * Not part of Forge's API; it exposes every channel created so far.
	 */
	public static Map<ResourceLocation, SimpleChannel> channels() { return CHANNELS; }
}
