// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
	final BlockPos pos;
	final boolean miss;
	/**
	 * The face and inside flag are dropped, so neither can be read back.
	 */
	public BlockHitResult(Vec3 location, Direction face, BlockPos pos, boolean inside) { this(location, pos, false); }
	private BlockHitResult(Vec3 location, BlockPos pos, boolean miss) { super(location); this.pos = pos; this.miss = miss; }
	public static BlockHitResult miss(Vec3 location, BlockPos pos) { return new BlockHitResult(location, pos, true); }
	public BlockPos m_82425_() { return pos; }
	public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
