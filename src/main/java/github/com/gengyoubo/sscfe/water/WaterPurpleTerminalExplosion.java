/*
 * Runs one timed terminal blast on the server, driven by repeated tick(budget) calls until one
 * returns true. The constructor scales the radii and damage by WaterPurpleRules.power(delay). Each
 * tick first waits for the loader to report the footprint chunks as READY. It then advances age,
 * hurts nearby entities once at age 4, and feeds up to budget positions from SphereScan to
 * terrain.process. Progress goes out as WaterCurseNetwork.Burst snapshots when broadcast is set.
 * The run ends at age 60, on a chunk failure or timeout, or through cancel.
 */
package github.com.gengyoubo.sscfe.water;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

final class WaterPurpleTerminalExplosion {
    /**
     * Identifies every snapshot of this one explosion, including the final end snapshot.
     */
    final UUID id = UUID.randomUUID();
    final Vec3 center;
    final double breakRadius;
    final double damageRadius;
    final double visualRadius;
    final double damage;
    final SphereScan scan;
    final Set<ChunkPos> chunks;

    private final ServerLevel level;
    private final ServerPlayer player;
    private final WaterPurpleTerrain terrain;
    private final WaterPurpleChunkLoader loader;
    private final boolean broadcast;
    /**
     * Position whose chunk was still loading; it is retried before the scan advances.
     */
    private BlockPos blocked;
    /**
     * age is the explosion phase and can stall, while ticks counts every unfinished call,
     * including chunk waits.
     */
    int age;
    int ticks;
    /**
     * Consecutive ticks spent waiting on chunks; reset whenever work progresses.
     */
    int waitingTicks;
    boolean started;
    boolean damaged;
    boolean finished;
    boolean aborted;

    WaterPurpleTerminalExplosion(ServerLevel level, ServerPlayer player, Vec3 center, int delay, WaterPurpleTerrain terrain, WaterPurpleChunkLoader loader, boolean broadcast) {
        this.level = level;
        this.player = player;
        this.center = center;
        this.terrain = terrain;
        this.loader = loader;
        this.broadcast = broadcast;
        double power = WaterPurpleRules.power(delay);
        breakRadius = WaterCurseConfig.TERMINAL_BREAK_RADIUS.get() * power;
        damageRadius = WaterCurseConfig.TERMINAL_DAMAGE_RADIUS.get() * power;
        visualRadius = WaterCurseConfig.TERMINAL_VISUAL_RADIUS.get() * power;
        damage = WaterCurseConfig.TERMINAL_DAMAGE.get() * power;
        // Only breakRadius is scanned, clipped to the level's lower bound through one below its
        // upper bound.
        scan = new SphereScan(center, breakRadius, level.m_141937_(), level.m_151558_() - 1);
        double radius = Math.max(breakRadius, damageRadius);
        // An empty set is used when the larger radius lies wholly outside the height range; e.g.
        // center y 400, radius 10 and an upper value of 320 gives 390 >= 320, so no chunks are
        // requested.
        chunks = center.f_82480_ - radius >= level.m_151558_() || center.f_82480_ + radius < level.m_141937_() ? Set.of() : WaterPurpleChunkLoader.footprint(center, center, radius);
    }

    /**
     * Returns true once the explosion is done; budget caps how many scan positions one call
     * consumes.
     */
    boolean tick(int budget) {
        if (finished) {
            return true;
        }
        ticks++;
        // Re-read every tick, so a config change takes effect in mid-explosion.
        boolean breaking = WaterCurseConfig.BREAK_BLOCKS.get() && player.m_36326_();
        if (!started) {
            // With no loader, chunk checks are skipped and the explosion starts at once.
            if (loader != null) {
                WaterPurpleChunkLoader.State state = loader.ensure(chunks);
                if (state == WaterPurpleChunkLoader.State.MISSING || state == WaterPurpleChunkLoader.State.FAILED) {
                    abort(state == WaterPurpleChunkLoader.State.MISSING ? "chunk_missing" : "chunk_load_failed");
                    return true;
                }
                // Any other state keeps waiting and counts toward CHUNK_WAIT_TICKS.
                if (state != WaterPurpleChunkLoader.State.READY) {
                    return waitForChunks();
                }
            }
            started = true;
            waitingTicks = 0;
            publish(false);
        }

        boolean progress = false;
        // Past age 30 the explosion holds until block breaking has finished
        if (age < 30 || !breaking || this.blocked == null && scan.finished()) {
            age++;
        }
        if (age >= 4 && !damaged) {
            damaged = true;
            // finished is rechecked because cancel can run while entities are being hurt.
            damageEntities();
            if (finished) {
                return true;
            }
            level.m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, SoundEvents.f_11913_, SoundSource.PLAYERS, 4.0F, 0.65F);
        }

        // Every position taken costs budget, including box corners outside the sphere.
        for (int i = 0; breaking && age >= 4 && i < budget; i++) {
            BlockPos pos = blocked != null ? blocked : scan.next();
            blocked = null;
            if (pos == null) {
                break;
            }
            if (!scan.intersects(pos)) {
                progress = true;
                continue;
            }
            if (loader != null) {
                // Each block's chunk is checked; WAIT parks the position in blocked and ends this
                // tick's loop.
                WaterPurpleChunkLoader.State state = loader.ensure(Set.of(new ChunkPos(pos)));
                if (state == WaterPurpleChunkLoader.State.WAIT) {
                    blocked = pos;
                    break;
                }
                if (state != WaterPurpleChunkLoader.State.READY) {
                    abort("chunk_load_failed");
                    return true;
                }
            }
            progress = true;
            terrain.process(pos);
        }

        // The wait counter only grows on ticks with no progress at all.
        if (blocked != null && !progress) {
            if (waitForChunks()) {
                return true;
            }
        } else {
            waitingTicks = 0;
        }
        if (age >= 60) {
            finished = true;
            publish(true);
            return true;
        }
        // Publishes every fifth tick, plus tick 4 when age also reached 4, which is the damage
        // tick when no chunk wait occurred.
        if (ticks % 5 == 0 || age == 4 && ticks == 4) {
            publish(false);
        }
        return false;
    }

    private boolean waitForChunks() {
        // Pre-increment: with a limit of 100, the 101st consecutive waiting tick aborts.
        if (++waitingTicks > WaterCurseConfig.CHUNK_WAIT_TICKS.get()) {
            abort("chunk_wait_timeout");
            return true;
        }
        return false;
    }

    private void damageEntities() {
        // A cube around the center serves as the coarse query; the distance check below decides
        // hits.
        AABB bounds = new AABB(center, center).m_82400_(damageRadius);
        for (LivingEntity target : level.m_6443_(LivingEntity.class, bounds, e -> e != player && e.m_6084_() && !e.m_5833_())) {
            // Other players are skipped unless player.m_7099_ accepts them.
            if (target instanceof Player other && !player.m_7099_(other)) {
                continue;
            }
            double distance = WaterPurpleRules.boxEntryDistance(target.m_20191_(), center, Vec3.f_82478_, 0.0, damageRadius);
            if (!Double.isFinite(distance)) {
                continue;
            }
            // The invulnerability counter is zeroed so the hit lands, then restored to its prior
            // value.
            int invulnerable = target.f_19802_;
            target.f_19802_ = 0;
            boolean hit = target.m_6469_(level.m_269111_().m_269104_(player, player), (float) damage);
            target.f_19802_ = invulnerable;
            if (finished) {
                return;
            }
            if (hit && target.m_6084_()) {
                // The push points away from the center with length 2 * min(1, damage / 500):
                // damage 250 gives 1.0, and 500 or more caps at 2.0. Its vertical part is at least
                // 0.2.
                Vec3 push = target.m_20191_().m_82399_().m_82546_(center).m_82541_().m_82490_(2.0 * Math.min(1.0, damage / 500.0));
                target.m_5997_(push.f_82479_, Math.max(0.2, push.f_82480_), push.f_82481_);
                target.f_19864_ = true;
            }
        }
    }

    WaterCurseNetwork.Burst snapshot(boolean end) {
        // Reports 1.0 when not breaking, so the work share never stalls a snapshot.
        double work = WaterCurseConfig.BREAK_BLOCKS.get() && player.m_36326_() ? scan.progress() : 1.0;
        return new WaterCurseNetwork.Burst(id, level.m_46472_().m_135782_(), center, visualRadius, age, work, end);
    }

    private void publish(boolean end) {
        if (broadcast) {
            WaterCurseNetwork.broadcast(snapshot(end));
        }
    }

    /**
     * Repeat calls do nothing; an end snapshot is sent only if the start was published.
     */
    void cancel() {
        if (!finished) {
            aborted = true;
            finished = true;
            if (started) {
                publish(true);
            }
        }
    }

    private void abort(String reason) {
        // The reason completes the translation key, e.g. chunk_wait_timeout.
        player.m_5661_(Component.m_237115_("message.sscfe.water_curse." + reason), true);
        cancel();
    }

    /**
     * Walks the sphere's bounding box one cell per call through a single cursor; callers filter
     * cells with intersects.
     */
    static final class SphereScan {
        final Vec3 center;
        final double radius;
        final int x;
        final int y;
        final int z;
        final int sx;
        final int sy;
        final int total;
        int cursor;

        SphereScan(Vec3 center, double radius, int minY, int maxY) {
            this.center = center;
            this.radius = radius;
            // The small offset makes a bound lying exactly on a block edge include the block below
            // it.
            x = (int) Math.floor(center.f_82479_ - radius - 1.0E-7);
            y = Math.max(minY, (int) Math.floor(center.f_82480_ - radius - 1.0E-7));
            z = (int) Math.floor(center.f_82481_ - radius - 1.0E-7);
            sx = (int) Math.floor(center.f_82479_ + radius) - x + 1;
            // Clipped to minY..maxY; a sphere wholly outside gives 0, so total is 0 and the scan
            // is finished at once.
            sy = Math.max(0, Math.min(maxY, (int) Math.floor(center.f_82480_ + radius)) - y + 1);
            int sz = (int) Math.floor(center.f_82481_ + radius) - z + 1;
            total = sx * sy * sz;
        }

        BlockPos next() {
            if (finished()) {
                return null;
            }
            // Walks the bounding box in x, then y, then z order
            int index = cursor++;
            // With sx 3 and sy 2, index 7 gives x+1, y+0 and z+1.
            return new BlockPos(x + index % sx, y + index / sx % sy, z + index / (sx * sy));
        }

        boolean intersects(BlockPos pos) {
            return Double.isFinite(WaterPurpleRules.blockEntryDistance(pos, center, Vec3.f_82478_, 0.0, radius));
        }

        boolean finished() {
            return cursor >= total;
        }

        double progress() {
            // An empty scan counts as complete rather than dividing by zero.
            return total == 0 ? 1.0 : (double) cursor / total;
        }
    }
}
