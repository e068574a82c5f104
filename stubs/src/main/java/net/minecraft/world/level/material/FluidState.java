// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
	final Fluid type;
	final boolean source;
	FluidState(Fluid type, boolean source) { this.type = type; this.source = source; }
	public Fluid m_76152_() { return type; }
	public boolean m_76170_() { return source && !m_76178_(); }
	public boolean m_76178_() { return type == Fluids.f_76191_; }
	public boolean m_205070_(TagKey<Fluid> tag) { return type.tags.contains(tag); }
}
