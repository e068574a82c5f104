/*
 * Checks the mod's water items, tank block and water curse on a test server with a client
 * attached. Each test builds its world through TestGame's world(), places blocks and players, and
 * then works the code in one of two ways: by calling item and block methods directly, or by
 * setting the V key and advancing ticks. downward hands its player to HOST.control.
 * WaterCurseNetwork.cast reports to whichever player was handed over last, as the asserted
 * messages show, so every later call to downward changes who casts. The server's pvp flag and
 * CHUNK_WAIT_TICKS are shared settings, and the test that changes either one sets it back before
 * its own assertions can fail.
 */
package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static github.com.gengyoubo.sscfe.init.ModWaterContent.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.client.WaterPurpleEffects;
import github.com.gengyoubo.sscfe.water.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WaterTest {
    /**
     * The block that a player made by downward at x 0.5 faces when looking straight down; the
     * tests put water here and then check whether it was taken or blasted.
     */
    static final BlockPos BELOW = new BlockPos(0, 63, 0);

    /**
     * Puts the stack in the main hand, runs its item's m_7203_ as that player, and reads the water
     * from the same stack object, so the item must change the held stack in place for the returned
     * amount to move.
     */
    static int use(ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        return WaterItemStorage.amount(stack);
    }

    /** A player at (x, 0.5) looking straight down, made the client's own. */
    static ServerPlayer downward(ServerLevel level, String form, double x) {
        ServerPlayer player = player(level, form, x, 0.5);
        // A pitch of 90 aims the view straight down, at BELOW.
        player.xRot = 90.0F;
        HOST.control(player);
        return player;
    }

    @Test
    void waterItemsTakeTheWaterSourceTheyFaceWhileThereIsRoom() {
        ServerLevel level = world();
        ServerPlayer player = downward(level, null, 0.5);
        ItemStack moisturizer = new ItemStack(MOISTURIZER.get()), tank = new ItemStack(LARGE_WATER_TANK_ITEM.get());
        // An empty tank gives false here; once it holds water the same call gives true, which is
        // checked at the end.
        assertFalse(tank.m_41720_().m_142522_(tank));
        level.m_7731_(BELOW, Blocks.WATER.m_49966_(), 3);
        // Taking a source block adds 1000 and leaves air where it stood.
        assertEquals(1000, use(player, moisturizer));
        assertTrue(level.m_8055_(BELOW).m_60795_());
        // None of these is a water source block: air, stone, lava, flowing water, and stone
        // carrying a water fluid state; each use must leave the moisturizer at 1000.
        for (var state : List.of(Blocks.f_50016_.m_49966_(), Blocks.STONE.m_49966_(), Blocks.LAVA.m_49966_(), Blocks.WATER.flowing(), new BlockState(Blocks.STONE, Fluids.f_76193_.m_76145_()))) {
            level.m_7731_(BELOW, state, 3);
            assertEquals(1000, use(player, moisturizer));
        }
        // Lava is refused outright, with nothing accepted.
        assertEquals(0, WaterItemStorage.handler(moisturizer).fill(new FluidStack(Fluids.f_76195_, 500), FluidAction.EXECUTE));
        // Of 5000 offered, only 2000 fit, which gives a capacity of 3000: 1000 already held plus
        // 2000.
        assertEquals(2000, WaterItemStorage.handler(moisturizer).fill(new FluidStack(Fluids.f_76193_, 5000), FluidAction.EXECUTE));
        level.m_7731_(BELOW, Blocks.WATER.m_49966_(), 3);
        // Full at 3000, the moisturizer leaves the source in place, so the tank can still take it
        // for 1000 right after.
        assertEquals(3000, use(player, moisturizer));
        assertEquals(1000, use(player, tank));
        List<Component> tooltip = new ArrayList<>();
        tank.m_41720_().m_7373_(tank, level, tooltip, TooltipFlag.NORMAL);
        // The first tooltip line carries amount and capacity as its arguments (1000 of 32000 for
        // the tank), and the second is the tank's own line.
        assertEquals(List.of("tooltip.sscfe.water_storage", 1000, 32000, "item.sscfe.large_water_tank.tooltip"),
                List.of(tooltip.get(0).getKey(), tooltip.get(0).getArgs()[0], tooltip.get(0).getArgs()[1], tooltip.get(1).getKey()));
        // The tank's m_142158_ is 0 at 1000 of 32000, while the full moisturizer's is 13.
        assertEquals(List.of(true, 0, 13, 0x3498DB), List.of(tank.m_41720_().m_142522_(tank), tank.m_41720_().m_142158_(tank),
                moisturizer.m_41720_().m_142158_(moisturizer), tank.m_41720_().m_142159_(tank)));
    }

    @Test
    void tankBlockKeepsItsWaterAndTradesItWithHeldContainers() {
        ServerLevel level = world();
        ServerPlayer player = player(level, null, 0.5, 0.5);
        ItemStack item = new ItemStack(LARGE_WATER_TANK_ITEM.get());
        // The item's 5000 has to reach the block entity through m_6402_ after placement; the first
        // recorded amount checks that it arrived.
        WaterItemStorage.handler(item).fill(new FluidStack(Fluids.f_76193_, 5000), FluidAction.EXECUTE);
        BlockPos pos = new BlockPos(2, 64, 2);
        level.m_7731_(pos, LARGE_WATER_TANK.get().m_49966_(), 11);
        LARGE_WATER_TANK.get().m_6402_(level, pos, level.m_8055_(pos), player, item);
        WaterTankBlockEntity tank = (WaterTankBlockEntity) level.m_7702_(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MOISTURIZER.get()));
        // Each use with the same moisturizer turns the flow around: the empty one draws its 3000
        // (5000 to 2000), and the now full one pours it back (2000 to 5000).
        List<Integer> amounts = new ArrayList<>(List.of(tank.tank().getFluidAmount()));
        for (int i = 0; i < 2; i++) {
            level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, hit);
            amounts.add(tank.tank().getFluidAmount());
        }
        assertEquals(List.of(5000, 2000, 5000), amounts);
        // With an empty hand, using the block only reports its contents, as a message whose
        // arguments are amount and capacity.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, hit);
        assertArrayEquals(new Object[] {5000, 32000}, player.messages.get(0).getArgs());
        // A fresh block entity loaded from the saved tag must come back holding the same 5000.
        WaterTankBlockEntity loaded = new WaterTankBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(tank.saveWithoutMetadata());
        assertEquals(5000, loaded.tank().getFluidAmount());
        // Breaking the block with drops turned on must drop the tank as an item entity.
        level.destroyBlock(pos, true);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity drop && drop.getItem().m_150930_(LARGE_WATER_TANK_ITEM.get())));
    }

    @Test
    void heldKeyFreezesTheCameraAndReleaseBlastsTheAimedPoint() {
        ServerLevel level = world();
        // A 3 by 3 by 2 block of iron ore under BELOW gives the blast something to break.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) for (int y = 61; y <= 62; y++) level.m_7731_(new BlockPos(x, y, z), Blocks.IRON_ORE.m_49966_(), 3);
        // Around BELOW go bedrock to the east, a lava source to the west, flowing lava to the
        // south and a tank to the north, so the blast's effect on each kind of block can be
        // checked.
        level.m_7731_(new BlockPos(1, 63, 0), Blocks.BEDROCK.m_49966_(), 3);
        level.m_7731_(new BlockPos(-1, 63, 0), Blocks.LAVA.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 63, 1), Blocks.LAVA.flowing(), 3);
        level.m_7731_(new BlockPos(0, 63, -1), LARGE_WATER_TANK.get().m_49966_(), 3);
        // A spider with 500 health, three blocks east of the caster, is the living target.
        Spider target = new Spider(level);
        target.health = 500.0F;
        target.m_6034_(3.5, 64, 0.5);
        level.m_7967_(target);
        // The bystander stands three blocks south; with pvp off it must end the blast at a full 20
        // health.
        ServerPlayer bystander = player(level, null, 0.5, 3.5), caster = downward(level, "axolotl_3", 0.5);
        level.getServer().pvp = false;
        // Holding V for two ticks starts the cast; the mouse move that follows must leave the
        // caster's yaw at 0 and pitch at 90, because the camera is frozen while the key is held.
        KeyMapping.set(GLFW.GLFW_KEY_V, true);
        ticks(2);
        Minecraft.m_91087_().mouseHandler.onMove(40.0, 30.0);
        Minecraft.m_91087_().mouseHandler.turnPlayer();
        assertTrue(WaterPurpleEffects.localCasting() && caster.yRot == 0.0F && caster.xRot == 90.0F);
        KeyMapping.set(GLFW.GLFW_KEY_V, false);
        // The particle count is sampled five ticks after release, so the 80 ticks that follow must
        // add more particles.
        ticks(5);
        int particles = level.particles;
        ticks(80);
        // pvp is turned back on before the checks, so a failing assertion below cannot leave it
        // off.
        level.getServer().pvp = true;
        assertTrue(level.particles > particles && target.health < 500.0F && target.getDeltaMovement().f_82480_ >= 0.2 && bystander.health == 20.0F);
        assertTrue(level.sounds.containsAll(List.of(SoundEvents.f_11913_, SoundEvents.f_11937_)));
        // The blast clears BELOW and the ore under it, leaves the bedrock and the tank, and turns
        // the lava source and the flowing lava into f_50080_ and f_50652_.
        assertEquals(List.of(Blocks.f_50016_, Blocks.f_50016_, Blocks.BEDROCK, Blocks.f_50080_, Blocks.f_50652_, LARGE_WATER_TANK.get()),
                List.of(new BlockPos(0, 63, 0), new BlockPos(0, 62, 0), new BlockPos(1, 63, 0), new BlockPos(-1, 63, 0), new BlockPos(0, 63, 1), new BlockPos(0, 63, -1))
                        .stream().map(p -> level.m_8055_(p).m_60734_()).toList());
        // The blast must leave at least one and at most eight item entities.
        long drops = level.entities().stream().filter(e -> e instanceof ItemEntity).count();
        assertTrue(drops > 0 && drops < 9, "ore drops " + drops);
    }

    @Test
    void castsComeOnlyFromAxolotlsAndEndWhenChunksFailOrTheCasterLeaves() {
        ServerLevel level = world();
        // A player with no form who holds V for two ticks must not start a cast.
        downward(level, null, 0.5);
        KeyMapping.set(GLFW.GLFW_KEY_V, true);
        ticks(2);
        assertFalse(WaterPurpleEffects.localCasting());
        KeyMapping.set(GLFW.GLFW_KEY_V, false);
        // Far out at x 29,999,998.5, cast(0) must report chunk_missing to this player.
        ServerPlayer edge = downward(level, "axolotl_3", 29_999_998.5);
        WaterCurseNetwork.cast(0);
        ServerPlayer caster = downward(level, "axolotl_3", 0.5);
        // With a 3-tick wait, FAILS gives chunk_load_failed at once and NEVER runs out the wait
        // for chunk_wait_timeout; a load that takes 2 ticks arrives in time, so that cast goes
        // ahead and clears BELOW.
        WaterCurseConfig.CHUNK_WAIT_TICKS.set(3);
        for (int load : new int[] {ServerChunkCache.FAILS, ServerChunkCache.NEVER, 2}) {
            level.m_7726_().unload(new ChunkPos(0, 0), load);
            WaterCurseNetwork.cast(0);
            ticks(70);
        }
        WaterCurseConfig.CHUNK_WAIT_TICKS.set(100);
        // substring(26) cuts off the key prefix the messages share, so only the reasons are
        // compared.
        assertEquals(List.of("chunk_missing", "chunk_load_failed", "chunk_wait_timeout"), List.of(edge.messages.get(0), caster.messages.get(0), caster.messages.get(1))
                .stream().map(m -> m.getKey().substring(26)).toList());
        assertTrue(level.m_8055_(BELOW).m_60795_());
        // Each way of leaving, whether death from 100 damage, logging out or changing dimension,
        // must end the cast in a fresh world, so BELOW is still not air 70 ticks later.
        for (Consumer<ServerPlayer> leave : List.<Consumer<ServerPlayer>>of(p -> p.m_6469_(p.m_9236_().m_269111_().generic(), 100.0F),
                p -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p)), p -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(p, null, null)))) {
            ServerLevel world = world();
            ServerPlayer leaving = downward(world, "axolotl_3", 0.5);
            WaterCurseNetwork.cast(0);
            leave.accept(leaving);
            ticks(70);
            assertFalse(world.m_8055_(BELOW).m_60795_());
        }
    }
}
