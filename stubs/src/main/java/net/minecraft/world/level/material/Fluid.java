// Stand-in for Minecraft 1.20.1: Fluid, with its source and flowing states and its tags.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.tags.TagKey;

public class Fluid {
    final Set<TagKey<Fluid>> tags;
    private final FluidState source = new FluidState(this, true);
    private final FluidState flowing = new FluidState(this, false);
    public Fluid(Set<TagKey<Fluid>> tags) { this.tags = tags; }
    public FluidState m_76145_() { return source; }
    public FluidState flowingState() { return flowing; }
}
