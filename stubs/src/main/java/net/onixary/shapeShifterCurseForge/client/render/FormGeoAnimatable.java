// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.client.render;

import net.minecraft.world.entity.player.Player;

public class FormGeoAnimatable {
	final Player player;
	public boolean inventoryPreview;
	public BedrockAnimationPlayer.BodyTransform bodyTransform;
	public BedrockAnimationPlayer.BodyTransform externalBodyTransform;
	public FormGeoAnimatable(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
	public boolean isInventoryPreview() { return inventoryPreview; }
	public BedrockAnimationPlayer.BodyTransform getBodyTransform() { return bodyTransform; }
	public BedrockAnimationPlayer.BodyTransform getExternalBodyTransform() { return externalBodyTransform; }
}
