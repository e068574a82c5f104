/*
 * Registers one crossbow item under the "sscfe" namespace and lists it in
 * ModCreativeModeTabs.SSC_ITEMS. register attaches the deferred item register and the tab listener
 * to the mod event bus. creativeTabs then adds the crossbow only when the event's tab key equals
 * that tab's key.
 */
package github.com.gengyoubo.sscfe.init;

import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.onixary.shapeShifterCurseForge.registry.ModCreativeModeTabs;

/**
 * SSCFE-owned weapon items.
 */
public final class ModWeaponContent {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sscfe");

    /**
     * 复合动能弩，耐久为930。
     */
    public static final RegistryObject<CrossbowItem> COMPOUND_KINETIC_CROSSBOW = ITEMS.register(
            "compound_kinetic_crossbow",
            () -> new CrossbowItem(new Item.Properties().m_41503_(930))
    );

    private ModWeaponContent() {
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(ModWeaponContent::creativeTabs);
    }

    private static void creativeTabs(BuildCreativeModeTabContentsEvent event) {
        // The same event fires for every creative tab, so this key check keeps the crossbow out of
        // the others.
        if (event.getTabKey().equals(ModCreativeModeTabs.SSC_ITEMS.getKey())) {
            event.accept(COMPOUND_KINETIC_CROSSBOW);
        }
    }
}
