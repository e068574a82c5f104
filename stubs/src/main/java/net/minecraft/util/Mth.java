// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

public class Mth {
	public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
	public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
	/**
	 * Sine and cosine here use Math and are exact, and atan2 is Math's; Minecraft reads sine and
	 * cosine from a lookup table and approximates atan2, so results can differ slightly.
	 */
	public static float m_14031_(float rad) { return (float) Math.sin(rad); }
	public static float m_14089_(float rad) { return (float) Math.cos(rad); }
	public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
	public static float m_14189_(float delta, float start, float end) { float d = (end - start) % 360.0F; return start + delta * (d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d); }
}
