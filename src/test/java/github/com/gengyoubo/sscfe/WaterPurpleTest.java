package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.client.WaterPurpleEffects;
import github.com.gengyoubo.sscfe.init.ModWaterContent;
import github.com.gengyoubo.sscfe.water.*;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WaterPurpleTest {
    static ServerPlayer caster(ServerLevel level, String form, double x) {
        ServerPlayer caster = player(level, form, x, 0.5);
        caster.xRot = 90.0F;
        HOST.control(caster);
        return caster;
    }

    static void ticks(int count) { for (int i = 0; i < count; i++) HOST.tick(); }

    static String lastMessage(ServerPlayer player) { return player.messages.get(player.messages.size() - 1).getKey(); }

    @Test
    void heldKeyFreezesTheCameraAndReleaseBlastsTheAimedPoint() {
        ServerLevel level = world();
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) for (int y = 61; y <= 62; y++) level.m_7731_(new BlockPos(x, y, z), Blocks.IRON_ORE.m_49966_(), 3);
        level.m_7731_(new BlockPos(1, 63, 0), Blocks.BEDROCK.m_49966_(), 3);
        level.m_7731_(new BlockPos(-1, 63, 0), Blocks.LAVA.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 63, 1), Blocks.LAVA.flowing(), 3);
        level.m_7731_(new BlockPos(0, 63, -1), ModWaterContent.LARGE_WATER_TANK.get().m_49966_(), 3);
        Spider target = new Spider(level);
        target.health = 500.0F;
        target.m_6034_(3.5, 64, 0.5);
        level.m_7967_(target);
        ServerPlayer bystander = player(level, null, 0.5, 3.5);
        level.getServer().pvp = false;
        ServerPlayer caster = caster(level, "axolotl_3", 0.5);
        KeyMapping.set(GLFW.GLFW_KEY_V, true);
        ticks(2);
        assertTrue(WaterPurpleEffects.localCasting());
        Minecraft.m_91087_().mouseHandler.onMove(40.0, 30.0);
        Minecraft.m_91087_().mouseHandler.turnPlayer();
        assertEquals(List.of(0.0F, 90.0F), List.of(caster.yRot, caster.xRot));
        KeyMapping.set(GLFW.GLFW_KEY_V, false);
        ticks(5);
        int particles = level.particles;
        ticks(80);
        level.getServer().pvp = true;
        assertTrue(level.particles > particles);
        particles = level.particles;
        ticks(1);
        assertEquals(particles, level.particles);
        assertTrue(target.health < 500.0F && target.getDeltaMovement().f_82480_ >= 0.2);
        assertEquals(20.0F, bystander.health);
        assertTrue(level.sounds.containsAll(List.of(SoundEvents.f_11913_, SoundEvents.f_11937_)));
        assertTrue(level.m_8055_(new BlockPos(0, 63, 0)).m_60795_() && level.m_8055_(new BlockPos(0, 61, 0)).m_60795_());
        assertSame(Blocks.BEDROCK, level.m_8055_(new BlockPos(1, 63, 0)).m_60734_());
        assertSame(Blocks.f_50080_, level.m_8055_(new BlockPos(-1, 63, 0)).m_60734_());
        assertSame(Blocks.f_50652_, level.m_8055_(new BlockPos(0, 63, 1)).m_60734_());
        assertSame(ModWaterContent.LARGE_WATER_TANK.get(), level.m_8055_(new BlockPos(0, 63, -1)).m_60734_());
        long drops = level.entities().stream().filter(e -> e instanceof ItemEntity).count();
        assertTrue(drops > 0 && drops < 9, "ore drops " + drops);
    }

    @Test
    void onlyAxolotlsCastAndUnloadableChunksAbortWithAReason() {
        ServerLevel level = world();
        caster(level, null, 0.5);
        KeyMapping.set(GLFW.GLFW_KEY_V, true);
        ticks(2);
        assertFalse(WaterPurpleEffects.localCasting());
        KeyMapping.set(GLFW.GLFW_KEY_V, false);
        ticks(20);
        assertFalse(level.m_8055_(new BlockPos(0, 63, 0)).m_60795_());
        ServerPlayer edge = caster(level, "axolotl_3", 29_999_998.5);
        WaterCurseNetwork.cast(0);
        ticks(1);
        assertEquals("message.sscfe.water_curse.chunk_missing", lastMessage(edge));
        ServerPlayer caster = caster(level, "axolotl_3", 0.5);
        level.m_7726_().unload(new ChunkPos(0, 0), ServerChunkCache.FAILS);
        WaterCurseNetwork.cast(0);
        ticks(1);
        assertEquals("message.sscfe.water_curse.chunk_load_failed", lastMessage(caster));
        WaterCurseConfig.CHUNK_WAIT_TICKS.set(3);
        level.m_7726_().unload(new ChunkPos(0, 0), ServerChunkCache.NEVER);
        WaterCurseNetwork.cast(0);
        ticks(5);
        assertEquals("message.sscfe.water_curse.chunk_wait_timeout", lastMessage(caster));
        level.m_7726_().unload(new ChunkPos(0, 0), 2);
        WaterCurseNetwork.cast(0);
        ticks(70);
        assertTrue(level.m_8055_(new BlockPos(0, 63, 0)).m_60795_());
        WaterCurseConfig.CHUNK_WAIT_TICKS.set(100);
    }

    @Test
    void castersDeathLogoutOrDimensionChangeCancelsTheirBlast() {
        for (Consumer<ServerPlayer> leave : List.<Consumer<ServerPlayer>>of(p -> p.m_6469_(p.m_9236_().m_269111_().generic(), 100.0F),
                p -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p)),
                p -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(p, p.m_9236_().m_46472_(), p.m_9236_().m_46472_())))) {
            ServerLevel level = world();
            ServerPlayer caster = caster(level, "axolotl_3", 0.5);
            WaterCurseNetwork.cast(0);
            leave.accept(caster);
            ticks(70);
            assertFalse(level.m_8055_(new BlockPos(0, 63, 0)).m_60795_());
        }
    }
}
