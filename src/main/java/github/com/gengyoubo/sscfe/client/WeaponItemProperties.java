/*
 * Registers the model predicates "pull", "pulling", "charged" and "firework" for the compound
 * kinetic crossbow, so its item model can pick a texture for each draw state the way vanilla
 * crossbows do.
 */
package github.com.gengyoubo.sscfe.client;

import github.com.gengyoubo.sscfe.init.ModWeaponContent;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "sscfe", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class WeaponItemProperties {
    private WeaponItemProperties() {}

    @SubscribeEvent public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main client thread instead of the parallel
        // setup thread.
        event.enqueueWork(() -> registerCrossbow(ModWeaponContent.COMPOUND_KINETIC_CROSSBOW.get()));
    }

    private static void registerCrossbow(Item crossbow) {
        // Pull is the number of ticks used so far divided by the charge time. For example, 10
        // ticks into a 25-tick charge gives 0.4. It reads 0 when there is no holder or the bow is
        // already charged.
        ItemProperties.register(crossbow, new ResourceLocation("pull"), (stack, level, entity, seed) -> entity != null && !CrossbowItem.m_40932_(stack) ? (float)(stack.m_41779_() - entity.m_21212_()) / CrossbowItem.m_40939_(stack) : 0.0F);
        ItemProperties.register(crossbow, new ResourceLocation("pulling"), (stack, level, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F);
        ItemProperties.register(crossbow, new ResourceLocation("charged"), (stack, level, entity, seed) -> CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F);
        // Reads 1 only when the crossbow is charged with a firework rocket.
        ItemProperties.register(crossbow, new ResourceLocation("firework"), (stack, level, entity, seed) -> CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F);
    }
}
