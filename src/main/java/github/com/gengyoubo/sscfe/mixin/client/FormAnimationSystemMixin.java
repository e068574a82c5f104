/*
 * Overrides two static methods of FormAnimationSystem at their head on the client. For a player
 * that AxolotlStackService reports as linked, select is cancelled and returns a fixed animation
 * chosen from the current form id and whether the player is moving. For an unlinked player, select
 * runs unchanged. preferredResource is redirected to a file under the new animation folder only
 * when PREFER_NEW_ANIMATIONS is on and that file exists in the client's resources.
 */
package github.com.gengyoubo.sscfe.mixin.client;

import github.com.gengyoubo.sscfe.client.SscfeClientConfig;
import github.com.gengyoubo.sscfe.interaction.AxolotlStackService;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.onixary.shapeShifterCurseForge.client.render.FormAnimationSystem;
import net.onixary.shapeShifterCurseForge.form.FormManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FormAnimationSystem.class)
public abstract class FormAnimationSystemMixin {
    @Inject(method = "select", at = @At("HEAD"), cancellable = true, remap = false)
    private static void sscfe$stackAnimation(Player player, CallbackInfoReturnable<FormAnimationSystem.Selection> cir) {
        if (!AxolotlStackService.isLinked(player)) return;

        // The string taken from the form id is matched against the two fixed names in the switch
        // below.
        String formId = FormManager.current(player).id().m_135815_();
        // Walking means not riding and a limb-swing speed above 0.01; anything at or below counts
        // as idle.
        boolean walking = !player.m_20159_() && player.f_267362_.m_267731_() > 0.01F;
        String animation = switch (formId) {
            case "axolotl_3" -> walking ? "axolotl_3_crawling" : "axolotl_3_crawling_idle";
            case "axolotl_2" -> walking ? "axolotl_2_crawling_new" : "axolotl_2_crawling_idle_new";
            // Any other form, including one outside both axolotl cases, gets the same swimming
            // idle animation whether the player is moving or not.
            default -> "axolotl_2_swimming_idle";
        };
        cir.setReturnValue(FormAnimationSystem.Selection.of(animation));
    }

    @Inject(method = "preferredResource", at = @At("HEAD"), cancellable = true, remap = false)
    private static void sscfe$preferExtensionAnimation(String animationFile, ResourceLocation legacy, CallbackInfoReturnable<ResourceLocation> cir) {
        if (!SscfeClientConfig.PREFER_NEW_ANIMATIONS.get()) return;
        // The path is built from the given file name under the shape-shifter-curse namespace; for
        // example "walk" becomes player_animation/new/walk.json.
        ResourceLocation compatibility = ResourceLocation.fromNamespaceAndPath("shape-shifter-curse", "player_animation/new/" + animationFile + ".json");
        // If the resource is absent the callback is not cancelled, so the original method runs and
        // returns its own result.
        if (Minecraft.m_91087_().m_91098_().m_213713_(compatibility).isPresent()) {
            cir.setReturnValue(compatibility);
        }
    }
}
