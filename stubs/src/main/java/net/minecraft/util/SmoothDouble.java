// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

public class SmoothDouble {
	public double target;
	public void m_14236_() { target = 0.0; }
}
