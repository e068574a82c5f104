// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
	public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
	public static final class Properties {
		float destroyTime;
		boolean hasCollision = true;
		public static Properties m_284310_() { return new Properties(); }
		/**
		 * Resistance is ignored here; Minecraft stores it as the block's explosion resistance.
		 */
		public Properties m_60913_(float destroyTime, float resistance) { this.destroyTime = destroyTime; return this; }
		public Properties m_60910_() { hasCollision = false; return this; }
	}
}
