// Stand-in for Forge 1.20.1: BlockEvent.BreakEvent, a player about to break a block; cancelling keeps it.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	public static class BreakEvent extends BlockEvent {
		final Player player;
		/**
		 * The level, position and state are dropped; Forge's event exposes all three.
		 */
		public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { this.player = player; }
		public Player getPlayer() { return player; }
	}
}
