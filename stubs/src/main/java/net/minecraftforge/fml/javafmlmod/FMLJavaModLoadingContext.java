// Stand-in for Forge 1.20.1.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	static FMLJavaModLoadingContext current;
	final IEventBus modEventBus;
	public FMLJavaModLoadingContext(IEventBus modEventBus) { this.modEventBus = modEventBus; }
	public static FMLJavaModLoadingContext get() { return current; }
	/**
	 * Not part of Forge's API; the host sets the context before constructing each mod.
	 */
	public static void set(FMLJavaModLoadingContext context) { current = context; }
	public IEventBus getModEventBus() { return modEventBus; }
}
