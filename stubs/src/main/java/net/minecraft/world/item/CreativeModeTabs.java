// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class CreativeModeTabs {
    public static final CreativeModeTab COMBAT = register("combat");
    public static final CreativeModeTab INGREDIENTS = register("ingredients");
    private CreativeModeTabs() {}
    private static CreativeModeTab register(String id) {
        CreativeModeTab tab = new CreativeModeTab();
        ForgeRegistries.CREATIVE_MODE_TABS.register(new ResourceLocation(id), tab);
        return tab;
    }
}
