/*
 * Clears or converts single positions for one player, one position per call. A position must pass
 * the player and position checks and must not already be in the cooled set. It must then meet
 * either the cooling test or WaterCurseService.breakable, pass a permission check and a Forge
 * break event, and still hold the same block. Converted positions are remembered, and lastSteam
 * spaces out the steam effects across calls.
 */
package github.com.gengyoubo.sscfe.water;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

final class WaterPurpleTerrain {
    private final ServerLevel level;
    private final ServerPlayer player;
    /**
     * Positions this instance has already turned from lava, keyed by their packed long, so
     * each spot is cooled only once.
     */
    private final LongOpenHashSet cooled = new LongOpenHashSet();
    /**
     * Game time of the last steam effect; Long.MIN_VALUE means none has played yet.
     */
    private long lastSteam = Long.MIN_VALUE;

    WaterPurpleTerrain(ServerLevel level, ServerPlayer player) {
        this.level = level;
        this.player = player;
    }

    void process(BlockPos pos) {
        if (!player.m_36326_() || !level.m_46739_(pos) || !level.m_46805_(pos) || cooled.contains(pos.m_121878_())) {
            return;
        }
        BlockState state = level.m_8055_(pos);
        FluidState fluid = state.m_60819_();
        // Cooling needs the config flag, a LiquidBlock whose fluid is in FluidTags.f_13132_,
        // m_155947_ false, and neither of the two block tags; otherwise the position must qualify
        // as breakable.
        boolean cooling = WaterCurseConfig.COOL_LAVA.get() && state.m_60734_() instanceof LiquidBlock && fluid.m_205070_(FluidTags.f_13132_)
                && !state.m_155947_() && !state.m_204336_(BlockTags.f_13069_) && !state.m_204336_(BlockTags.f_13070_);
        if (!cooling && !WaterCurseService.breakable(state, level, pos)) {
            return;
        }
        // EVENT_BUS.post returns true when a listener cancels the break event, and a cancelled
        // event stops the effect here.
        if (!level.m_7966_(player, pos) || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
            return;
        }
        // Listeners of the posted event may have changed the position, so the block must still be
        // the state read earlier and m_7702_ must return null.
        if (level.m_8055_(pos) != state || level.m_7702_(pos) != null) {
            return;
        }
        if (cooling) {
            // m_76170_ chooses between the two result blocks; the position is recorded only if
            // m_7731_ reports the change succeeded.
            BlockState result = fluid.m_76170_() ? Blocks.f_50080_.m_49966_() : Blocks.f_50652_.m_49966_();
            if (level.m_7731_(pos, result, 3)) {
                cooled.add(pos.m_121878_());
                long now = level.m_46467_();
                // Steam effects play at most once every 5 ticks.
                if (lastSteam == Long.MIN_VALUE || (now - lastSteam) >= 5L) {
                    lastSteam = now;
                    level.m_8767_(ParticleTypes.f_123796_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D,
                            10, 0.5D, 0.3D, 0.5D, 0.04D);
                    level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.6F, 1.2F);
                }
            }
            return;
        }
        // Ores drop only when the roll is under 0.1f; other blocks are replaced without drops.
        if (WaterCurseService.ore(state) && level.f_46441_.m_188501_() < 0.1f) {
            // Drops are spawned from the state read before the block is replaced, with the player
            // and the item from m_21205_.
            Block.m_49881_(state, level, pos, null, player, player.m_21205_());
        }
        // Flag 2 sends the change to clients without the neighbour update that flag 3 adds on the
        // cooling path.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
    }
}
