// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.client.render;

public class BedrockAnimationPlayer {
	public record BodyTransform(float x, float y, float z, float pitch, float yaw, float roll) {
		public boolean isIdentity() { return x == 0 && y == 0 && z == 0 && pitch == 0 && yaw == 0 && roll == 0; }
	}
}
