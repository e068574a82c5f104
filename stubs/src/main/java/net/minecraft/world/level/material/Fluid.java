// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.tags.TagKey;

public class Fluid {
	/**
	 * A fixed tag set, unlike Minecraft's loaded fluid tags.
	 */
	final Set<TagKey<Fluid>> tags;
	final FluidState source = new FluidState(this, true);
	final FluidState flowing = new FluidState(this, false);
	public Fluid(Set<TagKey<Fluid>> tags) { this.tags = tags; }
	public FluidState m_76145_() { return source; }
	public FluidState flowingState() { return flowing; }
}
