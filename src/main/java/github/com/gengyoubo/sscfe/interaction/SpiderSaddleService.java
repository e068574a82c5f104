/*
 * Lets a player in a humanoid form ride on the back of another player who is in the spider_3 form
 * and wears a Curios saddle. A ride starts from a main-hand entity interaction, which goes through
 * canMount and then tryMount and records the rider's UUID in RIDERS. At the end of each player
 * tick, maintain re-checks every recorded rider. Death, logout and dimension change call leave,
 * which breaks the link whichever role the player holds. The positioning mixin uses isSaddleLink
 * and seatPosition to place the rider each time vanilla would position it.
 */
package github.com.gengyoubo.sscfe.interaction;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.onixary.shapeShifterCurseForge.form.FormBodyType;
import net.onixary.shapeShifterCurseForge.form.FormDefinition;
import net.onixary.shapeShifterCurseForge.form.FormManager;

@Mod.EventBusSubscriber(modid = "sscfe")
public final class SpiderSaddleService {

    /**
     * Form id that marks a player as able to carry; it is also excluded from humanoid forms, so a
     * spider cannot ride a spider.
     */
    public static final ResourceLocation SPIDER_FINAL = ResourceLocation.fromNamespaceAndPath(
            "shape-shifter-curse", "spider_3");
    /**
     * Excluded from humanoid forms even though its body type may be NORMAL.
     */
    private static final ResourceLocation AXOLOTL_FINAL = ResourceLocation.fromNamespaceAndPath(
            "shape-shifter-curse", "axolotl_3");
    public static final double SEAT_BACK_OFFSET = 0.5D;
    public static final double SEAT_HEIGHT = 0.15D;
    /**
     * UUIDs of players mounted through tryMount; maintain and leave only dismount players found
     * here, so rides started by other code are left alone.
     */
    private static final Set<UUID> RIDERS = ConcurrentHashMap.newKeySet();

    public static boolean isSpiderFinal(Player player) {
        return SPIDER_FINAL.equals(FormManager.current(player).id());
    }

    public static boolean hasSaddle(Player player) {
        // The Curios bridge is only touched when Curios is loaded.
        return ModList.get().isLoaded("curios") && CuriosSpiderSaddleCompat.hasSaddle(player);
    }

    public static boolean isHumanoid(Player player) {
        FormDefinition form = FormManager.current(player);
        return form.bodyType() == FormBodyType.NORMAL
                && !SPIDER_FINAL.equals(form.id())
                && !AXOLOTL_FINAL.equals(form.id());
    }

    /**
     * Checked both when a ride starts and on every tick through maintain, so losing the form or
     * the saddle ends the ride.
     */
    public static boolean canCarry(Player player) {
        return available(player) && isSpiderFinal(player) && hasSaddle(player);
    }

    /**
     * Besides the shared state checks, the rider needs f_35935_ of m_150110_ to be false and a
     * humanoid form.
     */
    public static boolean canRide(Player player) {
        return available(player) && !player.m_150110_().f_35935_ && isHumanoid(player);
    }

    /**
     * All six state checks must hold; a player failing any one can neither ride nor carry.
     */
    private static boolean available(Player player) {
        return player.m_6084_() && !player.m_213877_() && !player.m_5833_()
                && !player.m_5803_() && !player.m_21255_() && !player.m_21209_();
    }

    /**
     * The players must differ and share the same level object, and neither may pass any of the
     * m_20159_ or m_20160_ checks. The m_20280_ value between them may be at most 36, and each
     * must qualify for its role.
     */
    public static boolean canMount(Player rider, Player carrier) {
        return rider != carrier
                && rider.m_9236_() == carrier.m_9236_()
                && !rider.m_6144_()
                && !rider.m_20159_() && !rider.m_20160_()
                && !carrier.m_20159_() && !carrier.m_20160_()
                && rider.m_20280_(carrier) <= 36D
                && canRide(rider)
                && canCarry(carrier);
    }

    /**
     * RIDERS is not consulted here, so any humanoid player whose m_20202_ is a qualifying carrier
     * is seated by the saddle mixin.
     */
    public static boolean isSaddleLink(Entity vehicle, Entity passenger) {
        return vehicle instanceof Player carrier
                && passenger instanceof Player rider
                && rider.m_20202_() == carrier
                && canCarry(carrier)
                && isHumanoid(rider);
    }

    /**
     * Returns false with no change on the client side or when canMount fails.
     */
    public static boolean tryMount(Player rider, Player carrier) {
        if (rider.m_9236_().f_46443_ || !canMount(rider, carrier)) {
            return false;
        }
        // Registered before the ride starts and removed again if it fails.
        RIDERS.add(rider.m_20148_());
        if (!rider.m_20329_(carrier)) {
            RIDERS.remove(rider.m_20148_());
            return false;
        }
        carrier.m_7332_(rider);
        // Each player gets their own translatable message key.
        rider.m_5661_(Component.m_237115_("message.sscfe.spider_saddle.mounted"), true);
        carrier.m_5661_(Component.m_237115_("message.sscfe.spider_saddle.carrier"), true);
        return true;
    }

    /**
     * Seat sits SEAT_BACK_OFFSET from the carrier, turned by its body yaw in degrees. At 0 the offset
     * is (0, 0.15, -0.5); at 90 it is (0.5, 0.15, about 0).
     */
    public static Vec3 seatPosition(Player carrier) {
        // At a yaw of 180, sin is about 0 and -cos is 1, so the seat is (about 0, 0.15, 0.5) from
        // the carrier.
        double radians = Math.toRadians(carrier.f_20883_);
        return carrier.m_20182_().m_82520_(Math.sin(radians) * SEAT_BACK_OFFSET, SEAT_HEIGHT,
                -Math.cos(radians) * SEAT_BACK_OFFSET);
    }

    public static boolean isRider(Player player) {
        return RIDERS.contains(player.m_20148_());
    }

    /**
     * While the rider's m_20202_ is a Player who can still carry and the rider can still ride,
     * nothing changes. Otherwise the UUID is dropped, and m_8127_ runs only if that m_20202_ is
     * still a Player. For example, a carrier who leaves spider_3 fails canCarry, so the rider is
     * removed and dismounted on the next tick.
     */
    public static void maintain(Player rider) {
        if (rider.m_9236_().f_46443_ || !isRider(rider)) {
            return;
        }
        if (rider.m_20202_() instanceof Player carrier && canCarry(carrier) && canRide(rider)) {
            return;
        }
        RIDERS.remove(rider.m_20148_());
        if (rider.m_20202_() instanceof Player) {
            rider.m_8127_();
        }
    }

    /**
     * Handles the player first as a rider, then as a carrier. Set.remove returns true only for a
     * recorded UUID, so unrecorded passengers stay put and repeated calls do nothing.
     */
    public static void leave(Player player) {
        if (RIDERS.remove(player.m_20148_()) && player.m_20202_() instanceof Player) {
            player.m_8127_();
        }
        for (Entity passenger : player.m_20197_()) {
            if (passenger instanceof Player rider && RIDERS.remove(rider.m_20148_())) {
                rider.m_8127_();
            }
        }
    }

    @SubscribeEvent
    public static void interact(PlayerInteractEvent.EntityInteract event) {
        // Only main-hand interactions that target a player continue; everything else is left to
        // other handlers.
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getTarget() instanceof Player carrier)) {
            return;
        }
        Player rider = event.getEntity();
        if (!canMount(rider, carrier)) {
            return;
        }
        // Cancelled with SUCCESS on both sides once canMount passes, but only the server side
        // calls tryMount.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (!rider.m_9236_().f_46443_) {
            tryMount(rider, carrier);
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Runs in the END phase for the ticking player as rider and for each player passenger;
        // maintain itself returns early on the client.
        if (event.phase == TickEvent.Phase.END) {
            // Check the player as rider and each of their player passengers.
            maintain(event.player);
            for (Entity passenger : event.player.m_20197_()) {
                if (passenger instanceof Player rider) {
                    maintain(rider);
                }
            }
        }
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent event) {
        // Deaths are acted on only on the server side.
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) {
            leave(player);
        }
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        // No side check here; leave acts on whatever side fires the event.
        leave(event.getEntity());
    }

    @SubscribeEvent
    public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        leave(event.getEntity());
    }

    private SpiderSaddleService() {
    }
}
