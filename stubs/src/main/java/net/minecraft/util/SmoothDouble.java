// Stand-in for Minecraft 1.20.1: SmoothDouble, the cinematic-camera smoothing of one mouse axis.
package net.minecraft.util;

public final class SmoothDouble {
    public double target;
    public void m_14236_() { target = 0.0; }
}
