// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
	/**
	 * This is a whole-cube test, while Minecraft intersects the block's actual shape.
	 */
	boolean hits(BlockState state) {
		FluidState f = state.m_60819_();
		return state.blocksMotion() || fluid == Fluid.ANY && !f.m_76178_() || fluid == Fluid.SOURCE_ONLY && f.m_76170_();
	}
	public enum Block { COLLIDER, OUTLINE }
	public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
