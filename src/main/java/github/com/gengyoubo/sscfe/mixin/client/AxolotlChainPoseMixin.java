/*
 * Injects at the end of the base mod's form-model custom-animation method and passes the model,
 * the animatable and the partial tick to AxolotlChainPose.apply. remap is false because the target
 * method belongs to the base mod, not to the game's mapped code. The cast through Object is needed
 * because the mixin class is not declared as a subtype of the model.
 */
package github.com.gengyoubo.sscfe.mixin.client;

import github.com.gengyoubo.sscfe.client.AxolotlChainPose;

import net.onixary.shapeShifterCurseForge.client.render.FormGeoAnimatable;
import net.onixary.shapeShifterCurseForge.client.render.FormGeoModel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Poses chained players after the base mod's own animation step, so the chain wins over it. */
@Mixin(FormGeoModel.class)
public abstract class AxolotlChainPoseMixin {
    @Inject(method = "setCustomAnimations", at = @At("TAIL"), remap = false)
    private void sscfe$chainPose(FormGeoAnimatable animatable, float partialTick, CallbackInfo ci) {
        AxolotlChainPose.apply((FormGeoModel) (Object) this, animatable, partialTick);
    }
}
