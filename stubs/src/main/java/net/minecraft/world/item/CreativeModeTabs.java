// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class CreativeModeTabs {
	public static final CreativeModeTab COMBAT = register("combat");
	private static CreativeModeTab register(String id) {
		CreativeModeTab tab = new CreativeModeTab();
		ForgeRegistries.CREATIVE_MODE_TABS.register(new ResourceLocation(id), tab);
		return tab;
	}
}
