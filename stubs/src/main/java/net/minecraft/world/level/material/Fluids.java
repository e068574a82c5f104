// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * No separate flowing fluids here; Minecraft also registers flowing water and lava.
 */
public class Fluids {
	public static final Fluid f_76191_ = register("empty", new Fluid(Set.of()));
	public static final Fluid f_76193_ = register("water", new Fluid(Set.of(FluidTags.f_13131_)));
	public static final Fluid f_76195_ = register("lava", new Fluid(Set.of(FluidTags.f_13132_)));
	private static Fluid register(String id, Fluid fluid) { ForgeRegistries.FLUIDS.register(new ResourceLocation(id), fluid); return fluid; }
}
