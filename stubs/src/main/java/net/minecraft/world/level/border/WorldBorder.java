// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.AABB;

public class WorldBorder {
	public double size = 59_999_968.0;
	/**
	 * The border centre is fixed at the origin here.
	 */
	public boolean m_61935_(AABB box) { double h = size / 2; return box.f_82291_ > -h && box.f_82288_ < h && box.f_82293_ > -h && box.f_82290_ < h; }
	public boolean isWithinBounds(AABB box) { return m_61935_(box); }
}
