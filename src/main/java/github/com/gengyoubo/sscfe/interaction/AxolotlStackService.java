/*
 * Creates, checks and removes links between axolotl players. A link is one player riding another,
 * with the rider's mode set to STACK or CHAIN through AxolotlStackAccess. tryStack and tryChain
 * both go through tryJoin, which walks down to the root of an existing link and up to its last
 * player, then mounts the actor on that last player. A link counts only while both players pass
 * eligible and the rider's mode matches, so validity is recomputed by isLink each time rather than
 * stored. maintain runs on each server player tick, and death, logout and dimension change call
 * leave, so links that no longer hold are dropped.
 */
package github.com.gengyoubo.sscfe.interaction;

import github.com.gengyoubo.sscfe.water.AxolotlWaterService;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 美西螈叠罗汉/互联链接的建立、维护与解除。
 */
@Mod.EventBusSubscriber(modid = "sscfe")
public final class AxolotlStackService {
    public static final int MAX_PLAYERS = 8;
    public static final double LAYER_BACK_OFFSET = 0.35;
    public static final double LAYER_HEIGHT = 0.2;

    private AxolotlStackService() {
    }

    /**
     * Rechecked inside every link test and by maintain on each tick, so a player who stops meeting
     * any of these conditions is unlinked on the next server tick.
     */
    public static boolean eligible(Player player) {
        return player.m_6084_() && !player.m_213877_() && !player.m_5833_() && !player.m_5803_()
                && !player.m_21255_() && !player.m_150110_().f_35935_ && !player.m_21209_()
                && AxolotlWaterService.isAxolotl(player);
    }

    /**
     * A null or non-player carrier fails the instanceof test, and the rider's stored mode must
     * equal the requested one, so a stack rider never counts as a chain link.
     */
    private static boolean isLink(Entity carrier, Entity rider, byte mode) {
        return carrier instanceof Player base && rider instanceof Player upper && upper.m_20202_() == base
                && eligible(base) && eligible(upper)
                && ((AxolotlStackAccess) upper).sscfe$linkMode() == mode;
    }

    /** 检查已存在的叠罗汉链接。 */
    public static boolean isStackLink(Entity carrier, Entity rider) { return isLink(carrier, rider, AxolotlStackAccess.STACK); }

    /** 检查已存在的互联链接。 */
    public static boolean isChainLink(Entity front, Entity follower) { return isLink(front, follower, AxolotlStackAccess.CHAIN); }

    public static boolean isAnyLink(Entity carrier, Entity rider) { return isStackLink(carrier, rider) || isChainLink(carrier, rider); }

    /**
     * True when the player is a valid link rider of its vehicle or carries at least one valid link
     * rider; a player with no vehicle passes null, which isLink rejects.
     */
    public static boolean isLinked(Player player) {
        return isAnyLink(player.m_20202_(), player)
                || player.m_20197_().stream().anyMatch(rider -> isAnyLink(player, rider));
    }

    public static boolean isStacked(Player player) {
        return isStackLink(player.m_20202_(), player)
                || player.m_20197_().stream().anyMatch(rider -> isStackLink(player, rider));
    }

    public static boolean isChained(Player player) {
        return isChainLink(player.m_20202_(), player)
                || player.m_20197_().stream().anyMatch(rider -> isChainLink(player, rider));
    }

    /** 返回紧跟在 front 后面的互联玩家，没有则返回 null。 */
    public static Player chainFollower(Player front) {
        // Returns the first passenger that forms a chain link, so a front carrying only a stack
        // rider yields null.
        for (Entity rider : front.m_20197_()) {
            if (rider instanceof Player follower && isChainLink(front, follower)) {
                return follower;
            }
        }
        return null;
    }

    public static boolean tryStack(Player actor, Player target) { return tryJoin(actor, target, AxolotlStackAccess.STACK); }

    public static boolean tryChain(Player actor, Player target) { return tryJoin(actor, target, AxolotlStackAccess.CHAIN); }

    private static boolean tryJoin(Player actor, Player target, byte mode) {
        // Joins are made only on the server.
        if (actor.m_9236_().f_46443_) return false;
        if (actor == target || actor.m_9236_() != target.m_9236_()) return false;
        if (!eligible(actor) || !eligible(target) || actor.m_20159_() || actor.m_20160_() || actor.m_6144_()) return false;
        if (!actor.canReach(target, 0.0) || !actor.m_142582_(target)) return false;

        // 沿载具向下找到链接的根
        Player root = target;
        int depth = 0;
        // depth stops the walk after MAX_PLAYERS steps, and every step must be a link of the same
        // mode, so a stack can never be extended as a chain.
        while (root.m_20202_() instanceof Player lower && depth++ < MAX_PLAYERS) {
            if (!isLink(lower, root, mode)) {
                return false;
            }
            root = lower;
        }
        // The root must not ride anything further. It must either be on the ground or already be
        // part of a link.
        if (root.m_20159_() || (!root.m_20096_() && !isLinked(root))) return false;

        // 沿乘客向上找到链接末端并接在其后
        Player end = root;
        // count numbers the players walked, with the root as 1; stepping to an eighth player fails
        // below, so end is at most the seventh player and the actor at most the eighth.
        int count = 1;
        while (eligible(end) && end.m_9236_() == actor.m_9236_() && !end.m_6144_()) {
            if (end.m_20197_().isEmpty()) {
                // The old poses are saved so that each failing path below can restore both
                // players.
                Pose oldEndPose = end.m_20089_();
                Pose oldActorPose = actor.m_20089_();
                end.m_20124_(Pose.SWIMMING);
                actor.m_20124_(Pose.SWIMMING);
                if (mode == AxolotlStackAccess.STACK) {
                    Vec3 seat = passengerPosition(end);
                    // For a stack, the actor's box is moved to the seat it would take, and the
                    // join fails if that box fails either level check.
                    AABB bounds = actor.m_20191_().m_82383_(seat.m_82546_(actor.m_20182_()));
                    if (!actor.m_9236_().m_6857_().m_61935_(bounds)
                            || !actor.m_9236_().m_45756_(actor, bounds)) {
                        end.m_20124_(oldEndPose);
                        actor.m_20124_(oldActorPose);
                        return false;
                    }
                }
                ((AxolotlStackAccess) actor).sscfe$setLinkMode(mode);
                if (!actor.m_20329_(end)) {
                    ((AxolotlStackAccess) actor).sscfe$setLinkMode(AxolotlStackAccess.NONE);
                    end.m_20124_(oldEndPose);
                    actor.m_20124_(oldActorPose);
                    return false;
                }
                actor.m_20124_(Pose.SWIMMING);
                if (mode == AxolotlStackAccess.STACK) {
                    end.m_7332_(actor);
                    actor.m_5661_(Component.m_237115_("message.sscfe.axolotl_stack.joined"), true);
                    target.m_5661_(Component.m_237115_("message.sscfe.axolotl_stack.carrier"), true);
                } else {
                    actor.m_5661_(Component.m_237115_("message.sscfe.axolotl_chain.joined"), true);
                    end.m_5661_(Component.m_237115_("message.sscfe.axolotl_chain.front"), true);
                }
                return true;
            }
            // A player with passengers can only be passed when it has exactly one, and that one is
            // a link of the same mode; any other case fails the join.
            if (end.m_20197_().size() != 1 || !(end.m_146895_() instanceof Player upper)
                    || !isLink(end, upper, mode) || ++count >= MAX_PLAYERS) {
                return false;
            }
            end = upper;
        }
        // The walk reached a player that is ineligible, on another level, or sneaking.
        return false;
    }

    /**
     * Seat point LAYER_BACK_OFFSET behind the carrier along its body yaw and LAYER_HEIGHT above
     * it; at yaw 0 the offset is (0, 0.2, -0.35).
     */
    public static Vec3 passengerPosition(Player carrier) {
        double yaw = Math.toRadians(carrier.f_20883_);
        return carrier.m_20182_().m_82520_(Math.sin(yaw) * LAYER_BACK_OFFSET, LAYER_HEIGHT,
                -Math.cos(yaw) * LAYER_BACK_OFFSET);
    }

    /** 清理失效链接，并保持合法连接生效期间始终处于游泳姿态。 */
    public static void maintain(Player player) {
        if (player.m_9236_().f_46443_) return;
        // An ineligible or sneaking player drops all its links at once.
        if (!eligible(player) || player.m_6144_()) {
            leave(player);
            return;
        }
        AxolotlStackAccess self = (AxolotlStackAccess) player;
        // A player still marked as a link rider leaves if its vehicle is not a player or no longer
        // forms a link of the stored mode.
        if (self.sscfe$isLinkRider()
                && (!(player.m_20202_() instanceof Player carrier)
                || !isLink(carrier, player, self.sscfe$linkMode()))) {
            leave(player);
        }
        // Passengers marked as link riders that no longer form a valid link with this player have
        // their mode cleared and are dismounted; passengers without a link mode stay.
        for (Entity rider : player.m_20197_()) {
            if (rider instanceof Player upper && ((AxolotlStackAccess) upper).sscfe$isLinkRider()
                    && !isAnyLink(player, upper)) {
                ((AxolotlStackAccess) upper).sscfe$setLinkMode(AxolotlStackAccess.NONE);
                upper.m_8127_();
            }
        }
        if (isLinked(player)) player.m_20124_(Pose.SWIMMING);
    }

    /** 解除玩家自身的链接，并让其直接链接的乘客下来。 */
    public static void leave(Player player) {
        // The rider flag is read before the mode is cleared, since clearing it first would make
        // the check false.
        boolean rider = ((AxolotlStackAccess) player).sscfe$isLinkRider();
        ((AxolotlStackAccess) player).sscfe$setLinkMode(AxolotlStackAccess.NONE);
        if (rider && player.m_20202_() instanceof Player) player.m_8127_();
        for (Entity passenger : player.m_20197_()) {
            if (passenger instanceof Player upper && ((AxolotlStackAccess) upper).sscfe$isLinkRider()) {
                ((AxolotlStackAccess) upper).sscfe$setLinkMode(AxolotlStackAccess.NONE);
                upper.m_8127_();
            }
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Maintenance runs once per player tick, in the END phase.
        if (event.phase == TickEvent.Phase.END) maintain(event.player);
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent event) {
        // Death is handled only on the server side. The logout and dimension handlers
        // below call leave without that check.
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) leave(player);
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) { leave(event.getEntity()); }

    @SubscribeEvent
    public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) { leave(event.getEntity()); }
}
