// Stand-in for Forge 1.20.1.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderPlayerEvent extends Event {
	final Player player;
	final float partialTick;
	final PoseStack poseStack;
	final MultiBufferSource buffers;
	final int packedLight;
	/**
	 * No renderer is carried, unlike Forge's event, which also holds the player renderer.
	 */
	protected RenderPlayerEvent(Player player, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		this.player = player; this.partialTick = partialTick; this.poseStack = poseStack; this.buffers = buffers; this.packedLight = packedLight;
	}
	public Player getEntity() { return player; }
	public float getPartialTick() { return partialTick; }
	public PoseStack getPoseStack() { return poseStack; }
	public MultiBufferSource getMultiBufferSource() { return buffers; }
	public int getPackedLight() { return packedLight; }
	public static final class Pre extends RenderPlayerEvent {
		public Pre(Player player, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) { super(player, partialTick, poseStack, buffers, packedLight); }
	}
	public static final class Post extends RenderPlayerEvent {
		public Post(Player player, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) { super(player, partialTick, poseStack, buffers, packedLight); }
	}
}
