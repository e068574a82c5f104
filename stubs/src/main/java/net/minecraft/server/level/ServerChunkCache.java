// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.mojang.datafixers.util.Either;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.*;

public class ServerChunkCache {
	public static final int NEVER = Integer.MAX_VALUE;
	public static final int FAILS = -1;
	final Map<ChunkPos, Integer> unloaded = new HashMap<>();
	final Map<ChunkPos, CompletableFuture<Either<ChunkAccess, ChunkHolder.ChunkLoadingFailure>>> loading = new HashMap<>();
	public void unload(ChunkPos pos, int loadTicks) { unloaded.put(pos, loadTicks); }
	/**
	 * Any chunk not marked through unload counts as loaded here, while the game's cache reports
	 * only chunks it holds.
	 */
	public boolean m_5563_(int x, int z) { return !unloaded.containsKey(new ChunkPos(x, z)); }
	public CompletableFuture<Either<ChunkAccess, ChunkHolder.ChunkLoadingFailure>> m_8431_(int x, int z, ChunkStatus status, boolean load) {
		ChunkPos pos = new ChunkPos(x, z);
		if (!unloaded.containsKey(pos)) return CompletableFuture.completedFuture(Either.left(new ChunkAccess(pos)));
		if (unloaded.get(pos) == FAILS || !load) return CompletableFuture.completedFuture(Either.right(ChunkHolder.UNLOADED));
		return loading.computeIfAbsent(pos, p -> new CompletableFuture<>());
	}
	void tick() {
		for (ChunkPos pos : Map.copyOf(loading).keySet()) {
			int left = unloaded.get(pos);
			if (left == NEVER) continue;
			if (left > 1) { unloaded.put(pos, left - 1); continue; }
			unloaded.remove(pos);
			loading.remove(pos).complete(Either.left(new ChunkAccess(pos)));
		}
	}
}
