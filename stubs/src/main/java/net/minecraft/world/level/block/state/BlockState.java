// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
	final Block block;
	final FluidState fluid;
	public BlockState(Block block, FluidState fluid) { this.block = block; this.fluid = fluid; }
	public Block m_60734_() { return block; }
	public FluidState m_60819_() { return fluid; }
	public boolean m_155947_() { return block instanceof EntityBlock; }
	/**
	 * Reads the block's own tag set, filled in code, not tags loaded from data.
	 */
	public boolean m_204336_(TagKey<Block> tag) { return block.tags().contains(tag); }
	public boolean m_60795_() { return block == Blocks.f_50016_; }
	public float m_60800_(Level level, BlockPos pos) { return block.properties().destroyTime; }
	public boolean blocksMotion() { return block.properties().hasCollision; }
	public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
	public String toString() { return "BlockState{" + block + (fluid.m_76178_() || fluid.m_76170_() ? "" : ", flowing") + "}"; }
}
