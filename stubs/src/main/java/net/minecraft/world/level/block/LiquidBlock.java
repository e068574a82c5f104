// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.Fluid;

public class LiquidBlock extends Block {
	final Fluid fluid;
	BlockState flowing;
	public LiquidBlock(Fluid fluid, BlockBehaviour.Properties properties) { super(properties); this.fluid = fluid; }
	protected BlockState createDefaultState() { return new BlockState(this, fluid.m_76145_()); }
	/**
	 * One cached flowing state; Minecraft varies the block's level property instead.
	 */
	public BlockState flowing() { if (flowing == null) flowing = new BlockState(this, fluid.flowingState()); return flowing; }
}
