/*
 * Hooks the start of FormGeoRenderer.renderCubesOfBone. Each time the bone whose name equals
 * SpiderSaddleRenderer.ABDOMEN_BONE is drawn, it hands the player being rendered and the pose
 * stack at that moment to SpiderSaddleRenderer.capture. The injection does not cancel, so the bone
 * still renders normally afterwards.
 */
package github.com.gengyoubo.sscfe.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import github.com.gengyoubo.sscfe.client.SpiderSaddleRenderer;

import net.onixary.shapeShifterCurseForge.client.render.FormGeoRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.cache.object.GeoBone;

@Mixin(FormGeoRenderer.class)
public abstract class SpiderSaddleBoneMixin {
    @Inject(method = "renderCubesOfBone", at = @At("HEAD"), remap = false)
    private void sscfe$captureAbdomen(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, CallbackInfo ci) {
        if (SpiderSaddleRenderer.ABDOMEN_BONE.equals(bone.getName())) {
            // The cast through Object lets the mixin call the target renderer's getAnimatable,
            // because at runtime this class is merged into FormGeoRenderer.
            SpiderSaddleRenderer.capture(((FormGeoRenderer) (Object) this).getAnimatable().getPlayer(), poseStack);
        }
    }
}
