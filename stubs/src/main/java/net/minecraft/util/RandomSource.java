// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

public class RandomSource {
	final java.util.Random random;
	private RandomSource(long seed) { random = new java.util.Random(seed); }
	public static RandomSource create(long seed) { return new RandomSource(seed); }
	public float m_188501_() { return random.nextFloat(); }
}
