// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) { super(level); }
	public boolean m_7099_(Player other) { return ((ServerLevel) m_9236_()).getServer().pvp && super.m_7099_(other); }
}
