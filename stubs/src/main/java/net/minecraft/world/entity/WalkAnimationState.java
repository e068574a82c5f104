// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

public final class WalkAnimationState {
    private float speed;
    public float m_267731_() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
}
