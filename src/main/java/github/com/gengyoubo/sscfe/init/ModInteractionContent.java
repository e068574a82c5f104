/*
 * Holds a deferred item register in the sscfe namespace with one item, a saddle that stacks to
 * one. register attaches it to the mod bus, which Sscfe does during construction, and
 * SPIDER_SADDLE can be resolved only after the item registry event has run.
 */
package github.com.gengyoubo.sscfe.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** SSCFE-owned interaction items. */
public final class ModInteractionContent {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sscfe");

    /** 蜘蛛鞍，作为饰品装备。 */
    public static final RegistryObject<Item> SPIDER_SADDLE = ITEMS.register(
            "spider_saddle", () -> new Item(new Item.Properties().m_41487_(1)));

    private ModInteractionContent() {
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
