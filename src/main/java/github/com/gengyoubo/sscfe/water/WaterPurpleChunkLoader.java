/*
 * Tracks chunk loads for one explosion. footprint turns the path of a moving sphere into the set
 * of chunk columns it touches, testing each column in the bounding range with
 * WaterPurpleRules.boxEntryDistance. ensure asks the server chunk source for each of those chunks
 * at full status, keeps every request in a map so later calls check the same future, and reduces
 * the results to one state.
 */
package github.com.gengyoubo.sscfe.water;

import com.mojang.datafixers.util.Either;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Asks the level for the chunks an explosion needs and reports whether they are there yet. */
final class WaterPurpleChunkLoader {
    /**
     * READY means every chunk has loaded and WAIT means some are still loading. MISSING comes from
     * the level rejecting a chunk's position, and FAILED means a load ended in an error or without
     * a chunk.
     */
    enum State { READY, WAIT, MISSING, FAILED }

    private final ServerLevel level;
    /** One load request per chunk, read again by later checks. */
    private final Map<ChunkPos, CompletableFuture<Either<ChunkAccess, ChunkHolder.ChunkLoadingFailure>>> requests = new HashMap<>();

    WaterPurpleChunkLoader(ServerLevel level) {
        this.level = level;
    }

    /** MISSING or FAILED at the first such chunk; else WAIT while a load is unfinished. */
    State ensure(Set<ChunkPos> chunks) {
        boolean waiting = false;
        for (ChunkPos pos : chunks) {
            // A rejected chunk ends the check at once, even if earlier chunks are still waiting.
            if (!level.m_46739_(pos.m_45615_())) return State.MISSING;
            // Each chunk is requested once. Later calls reuse the stored future, so a finished
            // request is never repeated and a failed one stays failed.
            CompletableFuture<Either<ChunkAccess, ChunkHolder.ChunkLoadingFailure>> request = requests.computeIfAbsent(pos,
                    p -> level.m_7726_().m_8431_(p.f_45578_, p.f_45579_, ChunkStatus.f_62326_, true));
            if (!request.isDone()) {
                waiting = true;
            } else if (request.isCompletedExceptionally() || request.join().left().isEmpty()) return State.FAILED;
        }
        // An empty set gives READY.
        return waiting ? State.WAIT : State.READY;
    }

    /** Chunks a sphere of the radius touches while it moves from one point to the other. */
    static Set<ChunkPos> footprint(Vec3 from, Vec3 to, double radius) {
        Vec3 path = to.m_82546_(from);
        // When from equals to, the path length is 0 and the direction comes out as a zero vector,
        // both of which are passed on unchanged.
        Vec3 direction = path.m_82541_();
        double length = path.m_82553_();
        double minY = Math.min(from.f_82480_, to.f_82480_) - radius;
        double maxY = Math.max(from.f_82480_, to.f_82480_) + radius;
        // Flooring before the shift maps negative coordinates to the right chunk: -0.5 floors to
        // -1, and -1 >> 4 is -1, which is chunk -1.
        int minX = (int) Math.floor(Math.min(from.f_82479_, to.f_82479_) - radius) >> 4;
        int maxX = (int) Math.floor(Math.max(from.f_82479_, to.f_82479_) + radius) >> 4;
        int minZ = (int) Math.floor(Math.min(from.f_82481_, to.f_82481_) - radius) >> 4;
        int maxZ = (int) Math.floor(Math.max(from.f_82481_, to.f_82481_) + radius) >> 4;
        Set<ChunkPos> chunks = new HashSet<>();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Each column spans its chunk's full 16-block width and depth, but only the
                // vertical range the swept sphere can reach.
                AABB column = new AABB(x << 4, minY, z << 4, (x + 1) << 4, maxY, (z + 1) << 4);
                // Chunks in the bounding rectangle are kept only when the distance is finite; a
                // non-finite result is treated as no contact.
                if (Double.isFinite(WaterPurpleRules.boxEntryDistance(column, from, direction, length, radius))) {
                    chunks.add(new ChunkPos(x, z));
                }
            }
        }
        return chunks;
    }
}
