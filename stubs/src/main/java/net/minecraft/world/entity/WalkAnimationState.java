// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

public class WalkAnimationState {
	float speed;
	public float m_267731_() { return speed; }
}
