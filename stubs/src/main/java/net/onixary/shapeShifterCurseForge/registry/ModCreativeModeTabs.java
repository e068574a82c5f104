// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.*;

public class ModCreativeModeTabs {
	public static final RegistryObject<CreativeModeTab> SSC_ITEMS = register("ssc_items");
	private static RegistryObject<CreativeModeTab> register(String name) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("shape-shifter-curse", name);
		ForgeRegistries.CREATIVE_MODE_TABS.register(id, new CreativeModeTab());
		return RegistryObject.create(id, ForgeRegistries.CREATIVE_MODE_TABS);
	}
}
