// Stand-in for the base mod (shape-shifter-curse): GeoBonePose, which player's model the world renderer is drawing this frame.
package net.onixary.shapeShifterCurseForge.client.render;

import net.minecraft.world.entity.player.Player;

public final class GeoBonePose {
    static Player framePlayer;
    private GeoBonePose() {}
    public static boolean isFramePlayer(Player player) { return player != null && player == framePlayer; }
}
