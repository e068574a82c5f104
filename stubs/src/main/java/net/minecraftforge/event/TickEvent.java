// Stand-in for Forge 1.20.1.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
	public final Phase phase;
	/**
	 * Forge's tick events also carry a type and a logical side; these carry only the phase.
	 */
	protected TickEvent(Phase phase) { this.phase = phase; }
	public enum Phase { START, END }
	public static final class ServerTickEvent extends TickEvent {
		public ServerTickEvent(Phase phase) { super(phase); }
	}
	public static final class ClientTickEvent extends TickEvent {
		public ClientTickEvent(Phase phase) { super(phase); }
	}
	public static final class PlayerTickEvent extends TickEvent {
		public final Player player;
		public PlayerTickEvent(Phase phase, Player player) { super(phase); this.player = player; }
	}
}
