// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public class ModItems {
	public static final RegistryObject<Item> UNTREATED_MOONDUST = register("untreated_moondust");
	public static final RegistryObject<Item> MORPHSCALE_CORE = register("morphscale_core");
	private static RegistryObject<Item> register(String name) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("shape-shifter-curse", name);
		ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties()));
		return RegistryObject.create(id, ForgeRegistries.ITEMS);
	}
}
