// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.client.render;

import com.mojang.blaze3d.vertex.*;
import software.bernie.geckolib.cache.object.GeoBone;

public class FormGeoRenderer {
	final FormGeoModel model;
	FormGeoAnimatable animatable;
	public FormGeoRenderer(FormGeoModel model) { this.model = model; }
	public FormGeoAnimatable getAnimatable() { return animatable; }
	public void render(FormGeoAnimatable animatable, float partialTick, PoseStack pose, VertexConsumer buffer) {
		this.animatable = animatable;
		GeoBonePose.framePlayer = animatable.isInventoryPreview() ? null : animatable.getPlayer();
		model.setCustomAnimations(animatable, partialTick);
		for (GeoBone bone : model.bones()) renderCubesOfBone(pose, bone, buffer, 0xF000F0, 0, 1.0F, 1.0F, 1.0F, 1.0F);
	}
	public void renderCubesOfBone(PoseStack pose, GeoBone bone, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {}
}
