/*
 * Moves the rear player of an axolotl chain to its place behind the front player and finds the
 * grab point just ahead of a rear player. follow works in the horizontal plane relative to the
 * front player's body yaw. It limits how far the follower's direction may turn away from straight
 * behind and springs its distance toward a rest length. It then drops the target onto ground found
 * by groundY. Distances in follow use scale of the front player and offsets in grabPoint use scale
 * of the follower, so larger forms keep proportional spacing.
 */
package github.com.gengyoubo.sscfe.interaction;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.onixary.shapeShifterCurseForge.form.FormManager;

/**
 * 美西螈互联身体：后段锁定在前段身后，限制偏转角度与间距，并贴合地面移动。
 */
public final class AxolotlChainPhysics {
    /**
     * The lengths below are in blocks at a width scale of 1 and are multiplied by scale where they
     * are used; the two angle limits are in degrees.
     */
    public static final double REST_DISTANCE = 2.25;
    public static final double MIN_DISTANCE = 1.6;
    public static final double MAX_DISTANCE = 3.2;
    public static final double SNAP_DISTANCE = 4.5;
    public static final double STIFFNESS = 0.30;
    public static final double MAX_ANGLE_DEGREES = 5.0;
    public static final double MAX_SWING_DEGREES = 15.0;
    public static final double GRAB_FORWARD = 0.11;
    public static final double GRAB_LIFT = 0.03;
    private static final float RAD_TO_DEG = (float) (180.0 / Math.PI);
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    private AxolotlChainPhysics() {
    }

    /**
     * Uses the current form's width scale, falling back to 1.0 when it is zero or negative so that
     * no scaled distance collapses to zero.
     */
    public static double scale(Player player) {
        float width = FormManager.current(player).widthScale();
        return width > 0.0F ? width : 1.0;
    }

    /** 将后段移动到前段身后的目标位置，距离过远时直接传送。 */
    public static void follow(Player front, Player follower, Entity.MoveFunction move) {
        front.m_20124_(Pose.SWIMMING);
        follower.m_20124_(Pose.SWIMMING);
        double scale = scale(front);
        Vec3 frontPos = front.m_20182_();
        Vec3 oldPos = follower.m_20182_();
        // The unit vector (sin, -cos) of the front's body yaw is treated as the direction straight
        // behind the front; at yaw 0 it is (0, -1).
        float bodyRad = front.f_20883_ * DEG_TO_RAD;
        double backX = Mth.m_14031_(bodyRad);
        double backZ = -Mth.m_14089_(bodyRad);
        double dx = oldPos.f_82479_ - frontPos.f_82479_;
        double dz = oldPos.f_82481_ - frontPos.f_82481_;
        double distance = Math.sqrt(dx * dx + dz * dz);
        double angle;
        // A follower on the front's own axis has no direction, so its distance is floored and it
        // is treated as exactly behind.
        if (distance < 1.0E-4) {
            distance = 1.0E-4;
            angle = 0.0;
        } else {
            // Signed angle from the behind vector to the follower's current offset, taken from the
            // cross and dot products.
            angle = Math.atan2(backX * dz - backZ * dx, backX * dx + backZ * dz);
        }
        double maxRad = Math.toRadians(MAX_ANGLE_DEGREES);
        double maxSwing = Math.toRadians(MAX_SWING_DEGREES);
        // The angle is pulled toward the ±5° cone by at most 15° per call: at 40° the clamped
        // value is 5°, the step of -35° is limited to -15°, and the new angle is 25°.
        double clamped = Mth.m_14008_(angle, -maxRad, maxRad);
        angle += Mth.m_14008_(clamped - angle, -maxSwing, maxSwing);
        // Rotating the behind vector by the limited angle gives the new unit direction from the
        // front to the follower.
        dx = backX * Math.cos(angle) - backZ * Math.sin(angle);
        dz = backX * Math.sin(angle) + backZ * Math.cos(angle);
        // Spring toward the rest length, then hard limits: at scale 1 a distance of 3.0 becomes
        // 3.0 + (2.25 - 3.0) * 0.3 = 2.775, which lies inside [1.6, 3.2].
        distance += (REST_DISTANCE * scale - distance) * STIFFNESS;
        distance = Mth.m_14008_(distance, MIN_DISTANCE * scale, MAX_DISTANCE * scale);
        double targetX = frontPos.f_82479_ + dx * distance;
        double targetZ = frontPos.f_82481_ + dz * distance;
        // The ground ray spans from one block above the higher of the two players to two blocks
        // below the lower, and NaN marks a miss.
        double search = Math.max(frontPos.f_82480_, oldPos.f_82480_) + 1.0;
        double floor = Math.min(frontPos.f_82480_, oldPos.f_82480_) - 2.0;
        double groundY = groundY(follower, targetX, targetZ, search, floor, Double.NaN);
        // When no ground is found, the follower sinks by 0.5 instead of holding its height.
        double dy = Double.isNaN(groundY) ? -0.5 : groundY - oldPos.f_82480_;
        follower.m_6478_(MoverType.SELF, new Vec3(targetX - oldPos.f_82479_, dy, targetZ - oldPos.f_82481_));
        double frontBehindX = follower.m_20185_() - frontPos.f_82479_;
        double frontBehindZ = follower.m_20189_() - frontPos.f_82481_;
        // If the move still left the follower more than SNAP_DISTANCE away horizontally, it is
        // placed directly on the target, at ground height or else the front's height.
        double limit = SNAP_DISTANCE * scale;
        if (frontBehindX * frontBehindX + frontBehindZ * frontBehindZ > limit * limit) {
            follower.m_6034_(targetX, Double.isNaN(groundY) ? frontPos.f_82480_ : groundY, targetZ);
        }
        move.m_20372_(follower, follower.m_20185_(), follower.m_20186_(), follower.m_20189_());
        // Turns the follower's body toward the front's position; subtracting 90 maps the atan2
        // angle onto body yaw.
        follower.f_20883_ = (float) Mth.m_14136_(frontPos.f_82481_ - follower.m_20189_(), frontPos.f_82479_ - follower.m_20185_()) * RAD_TO_DEG - 90.0F;
        follower.m_183634_();
    }

    /** 返回后段身前略微抬高、贴合地面的抓取点。 */
    public static Vec3 grabPoint(Player follower, float partialTick) {
        double scale = scale(follower);
        // The position and body yaw are both interpolated by partialTick, and the offset (-sin,
        // cos) points opposite to the behind vector used in follow.
        Vec3 pos = follower.m_20318_(partialTick);
        float bodyRad = Mth.m_14189_(partialTick, follower.f_20884_, follower.f_20883_) * DEG_TO_RAD;
        double x = pos.f_82479_ - Mth.m_14031_(bodyRad) * GRAB_FORWARD * scale;
        double z = pos.f_82481_ + Mth.m_14089_(bodyRad) * GRAB_FORWARD * scale;
        // Ground is searched from 0.6 above to 1 below the follower; on a miss the follower's own
        // height is used, so the result is never NaN.
        double y = groundY(follower, x, z, pos.f_82480_ + 0.6, pos.f_82480_ - 1.0, pos.f_82480_);
        return new Vec3(x, y + GRAB_LIFT * scale, z);
    }

    /**
     * Casts a vertical ray from top down to bottom against block collision shapes, ignoring
     * fluids, and returns the height of the hit or fallback.
     */
    public static double groundY(Entity entity, double x, double z, double top, double bottom, double fallback) {
        BlockHitResult hit = entity.m_9236_().m_45547_(new ClipContext(
                new Vec3(x, top, z), new Vec3(x, bottom, z), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, entity));
        return hit.m_6662_() == HitResult.Type.MISS ? fallback : hit.m_82450_().f_82480_;
    }
}
