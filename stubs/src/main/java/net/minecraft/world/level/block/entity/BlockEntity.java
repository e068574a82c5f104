// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	final BlockState state;
	/**
	 * The type and position are dropped; only the state is kept.
	 */
	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.state = state; }
	public BlockState m_58900_() { return state; }
	public void m_142466_(CompoundTag tag) {}
	protected void m_183515_(CompoundTag tag) {}
	public CompoundTag saveWithoutMetadata() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
	public void m_6596_() {}
}
