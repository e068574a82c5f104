// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.client.render;

import net.minecraft.world.entity.player.Player;

public class GeoBonePose {
	static Player framePlayer;
	public static boolean isFramePlayer(Player player) { return player != null && player == framePlayer; }
}
