/*
 * Keeps the running terminal explosions in lists keyed by the caster's UUID. A Cast message calls
 * cast, which checks the axolotl form, traces a ray along the player's view and adds a new
 * explosion. The server tick then advances every explosion with a fixed block budget and drops
 * those that report done. Death, logout and dimension change mark the caster's explosions as
 * cancelled instead of removing them, so removal only ever happens inside the tick.
 */
package github.com.gengyoubo.sscfe.water;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Starts, ticks and cancels the terminal explosions of water purple casts. */
@Mod.EventBusSubscriber(modid = "sscfe")
public final class WaterCurseService {
    /** Block positions each explosion may take per server tick. */
    private static final int BLOCK_BUDGET = 512;
    /** How far along the player's view the cast looks for the point it aims at. */
    private static final double CAST_RANGE = 64.0D;
    /**
     * A player may have several explosions at once. Each new cast is appended, and an empty list
     * is removed at the end of the tick.
     */
    private static final Map<UUID, List<WaterPurpleTerminalExplosion>> ACTIVE = new HashMap<>();

    private WaterCurseService() {
    }

    /** Not air, not unbreakable (negative hardness) and without a block entity. */
    public static boolean breakable(BlockState state, ServerLevel level, BlockPos pos) {
        // Bedrock fails because its hardness is -1; a chest fails because it has a block entity.
        return !state.m_60795_() && state.m_60800_(level, pos) >= 0.0F && !state.m_155947_();
    }

    public static boolean ore(BlockState state) {
        return state.m_204336_(Tags.Blocks.ORES);
    }

    /** Centred where the axolotl caster's view first meets a block, or at the end of the range. */
    static void cast(ServerPlayer player, int delay) {
        if (!AxolotlWaterService.isAxolotl(player)) return;
        ServerLevel level = (ServerLevel) player.m_9236_();
        Vec3 eye = player.m_146892_();
        // The ray stops at collision shapes and ignores fluids, so it passes through water and
        // lava. With no hit, the location is the ray's end, 64 blocks out.
        Vec3 center = level.m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20252_(1.0F).m_82490_(CAST_RANGE)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).m_82450_();
        // Each explosion gets its own terrain and its own chunk loader, so chunk requests are
        // never shared between casts. The delay is the tick count the client sent.
        ACTIVE.computeIfAbsent(player.m_20148_(), id -> new ArrayList<>()).add(new WaterPurpleTerminalExplosion(
                level, player, center, delay, new WaterPurpleTerrain(level, player), new WaterPurpleChunkLoader(level), true));
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // An explosion whose tick reports it finished or aborted is dropped.
        ACTIVE.values().forEach(explosions -> explosions.removeIf(explosion -> explosion.tick(BLOCK_BUDGET)));
        // Drops players who have no explosions left, so the map keeps no entry for past casters.
        ACTIVE.values().removeIf(List::isEmpty);
    }

    /** Cancelled explosions report finished on their next tick and are dropped then. */
    private static void cancel(Player player) {
        // A player with no entry gets an empty list, so nothing happens.
        ACTIVE.getOrDefault(player.m_20148_(), List.of()).forEach(WaterPurpleTerminalExplosion::cancel);
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent event) {
        // Only a server-side player's death cancels anything; a client-side one is ignored.
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) cancel(player);
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        cancel(event.getEntity());
    }

    @SubscribeEvent
    public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Cancels every explosion the player started, including those in the level they just left.
        cancel(event.getEntity());
    }
}
