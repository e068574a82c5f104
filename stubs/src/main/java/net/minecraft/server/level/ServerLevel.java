// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	final MinecraftServer server;
	final ServerChunkCache chunkSource = new ServerChunkCache();
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public ServerChunkCache m_7726_() { return chunkSource; }
	public boolean m_46805_(BlockPos pos) { ChunkPos c = new ChunkPos(pos); return chunkSource.m_5563_(c.f_45578_, c.f_45579_); }
	/**
	 * Particles are only counted here and the count is returned, unlike Minecraft, which sends
	 * them to nearby players and returns how many players received them.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles += count;
		return count;
	}
	public void tick() {
		gameTime++;
		chunkSource.tick();
		for (Entity entity : entities()) {
			if (entity.m_20159_() || entity.m_213877_() || entity.m_9236_() != this) continue;
			entity.tick();
			tickPassengers(entity);
		}
	}
	private void tickPassengers(Entity vehicle) {
		for (Entity passenger : vehicle.m_20197_()) {
			passenger.rideTick();
			tickPassengers(passenger);
		}
	}
}
