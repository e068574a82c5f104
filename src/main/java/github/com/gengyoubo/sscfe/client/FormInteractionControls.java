/*
 * Adds two client key bindings, G and H, in the mod's own category, and cancels a use-key press
 * aimed at another axolotl player while either key is held. The press becomes an interaction
 * request by entity id, with a flag that says whether H was down. The nested class registers both
 * bindings on the mod event bus.
 */
package github.com.gengyoubo.sscfe.client;

import com.mojang.blaze3d.platform.InputConstants;

import github.com.gengyoubo.sscfe.interaction.FormInteractionNetwork;
import github.com.gengyoubo.sscfe.water.AxolotlWaterService;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "sscfe", value = Dist.CLIENT)
public final class FormInteractionControls {
    private static final KeyMapping INTERACT = new KeyMapping("key.sscfe.form_interaction", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, "key.categories.sscfe");
    /** Held while using another axolotl player to request a chain instead of a plain interaction. */
    private static final KeyMapping CHAIN = new KeyMapping("key.sscfe.form_chain", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_H, "key.categories.sscfe");

    /**
     * While either key is held, a use-key press on another axolotl player is cancelled and sent
     * as an interaction request instead.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void rightClick(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.m_91087_();
        boolean chain = CHAIN.m_90857_();
        // Returns unless this is a use action, one of the keys is down, the local player exists,
        // f_91080_ is null, the crosshair hit is a player, and both players are axolotls.
        if (!event.isUseItem() || !(INTERACT.m_90857_() || chain) || mc.f_91074_ == null || mc.f_91080_ != null
                || !(mc.f_91077_ instanceof EntityHitResult hit)
                || !(hit.m_82443_() instanceof Player target)
                || !AxolotlWaterService.isAxolotl(mc.f_91074_)
                || !AxolotlWaterService.isAxolotl(target)) {
            return;
        }
        // Either hand's event is cancelled without a swing, but only the main hand sends, so an
        // off-hand event never sends a request.
        event.setCanceled(true);
        event.setSwingHand(false);
        if (event.getHand() == InteractionHand.MAIN_HAND) {
            FormInteractionNetwork.interact(target.m_19879_(), chain);
        }
    }

    @Mod.EventBusSubscriber(modid = "sscfe", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        @SubscribeEvent
        public static void keys(RegisterKeyMappingsEvent event) {
            event.register(INTERACT);
            event.register(CHAIN);
        }
    }

    private FormInteractionControls() {
    }
}
