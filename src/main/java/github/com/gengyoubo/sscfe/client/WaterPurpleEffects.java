/*
 * Runs the client half of the water purple cast. Each client tick counts how long an axolotl-form
 * player holds the cast key, and sends that count to the server as a cast when the key is
 * released. It then draws a ring of particles for every burst the server has reported. Bursts
 * arrive through receive from the network handler and stay in a map keyed by their id until an end
 * message removes them. The nested Registration class adds the key mapping on the mod bus.
 */
package github.com.gengyoubo.sscfe.client;

import com.mojang.blaze3d.platform.InputConstants;

import github.com.gengyoubo.sscfe.water.AxolotlWaterService;
import github.com.gengyoubo.sscfe.water.WaterCurseNetwork;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/** The water purple cast key and the bursts the server reports. */
@Mod.EventBusSubscriber(modid = "sscfe", value = Dist.CLIENT)
public final class WaterPurpleEffects {
    /**
     * Bound to V by default and active only in game, not in menus.
     */
    private static final KeyMapping CAST = new KeyMapping("key.sscfe.water_purple", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, "key.categories.sscfe");
    /** Cloud puffs drawn on each active burst's ring per client tick. */
    private static final int RING_PUFFS = 16;
    /**
     * Holds the latest message per burst id; each new message replaces the older one, so a ring
     * always uses the newest centre and radius.
     */
    private static final Map<UUID, WaterCurseNetwork.Burst> BURSTS = new HashMap<>();
    /**
     * Ticks the key has been held in the current charge; 0 means no charge is running.
     */
    private static int charge;

    private WaterPurpleEffects() {
    }

    /** True while an axolotl-form local player holds the cast key. */
    public static boolean localCasting() {
        Player player = Minecraft.m_91087_().f_91074_;
        return player != null && CAST.m_90857_() && AxolotlWaterService.isAxolotl(player);
    }

    /** Bursts stay shown until the one marked as the end arrives. */
    public static void receive(WaterCurseNetwork.Burst burst) {
        if (burst.end()) {
            BURSTS.remove(burst.id());
        } else {
            BURSTS.put(burst.id(), burst);
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (localCasting()) {
            // One step per client tick, so holding the key for one second at 20 ticks per second
            // gives a charge of 20.
            charge++;
        } else {
            // Only a release casts; a charge broken by leaving the form, with the key still
            // held, is dropped.
            if (charge > 0 && !CAST.m_90857_()) WaterCurseNetwork.cast(charge);
            charge = 0;
        }
        // Rings are drawn every tick, whether or not a charge is running.
        show();
    }

    private static void show() {
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        for (WaterCurseNetwork.Burst burst : BURSTS.values()) {
            // Bursts in another dimension stay in the map but are not drawn.
            if (!burst.dimension().equals(level.m_46472_().m_135782_())) continue;
            for (int i = 0; i < RING_PUFFS; i++) {
                // Puffs are spaced evenly: with 16 puffs each step is 22.5 degrees around the
                // centre, all at the centre's height.
                double angle = 2.0 * Math.PI * i / RING_PUFFS;
                // Each puff drifts upward at 0.05 per tick with no sideways speed.
                level.m_7106_(ParticleTypes.f_123796_,
                        burst.center().f_82479_ + Math.cos(angle) * burst.radius(), burst.center().f_82480_,
                        burst.center().f_82481_ + Math.sin(angle) * burst.radius(), 0.0, 0.05, 0.0);
            }
        }
    }

    @Mod.EventBusSubscriber(modid = "sscfe", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        private Registration() {
        }

        @SubscribeEvent
        public static void keys(RegisterKeyMappingsEvent event) {
            event.register(CAST);
        }
    }
}
