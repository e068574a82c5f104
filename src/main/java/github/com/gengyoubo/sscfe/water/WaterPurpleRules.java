package github.com.gengyoubo.sscfe.water;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Pure rules of the water purple cast: its power and where a moving sphere first meets a box.
 */
final class WaterPurpleRules {
    /**
     * Charge ticks past this add no more power.
     */
    static final int FULL_CHARGE_TICKS = 60;
    static final double MIN_POWER = 0.5D;
    static final double MAX_POWER = 2.0D;

    private WaterPurpleRules() {
    }

    /**
     * Grows linearly from MIN_POWER with no charge to MAX_POWER at FULL_CHARGE_TICKS, then stays.
     */
    static double power(int delay) {
        int charge = Math.max(0, Math.min(delay, FULL_CHARGE_TICKS));
        return MIN_POWER + (MAX_POWER - MIN_POWER) * charge / FULL_CHARGE_TICKS;
    }

    /**
     * Distance along the (unit) direction at which a sphere of the radius, moved from the origin by
     * up to length, first touches the box; +∞ when it never does.
     */
    static double boxEntryDistance(AABB box, Vec3 origin, Vec3 direction, double length, double radius) {
        if (distance(box, origin, direction, 0.0) <= radius) {
            return 0.0;
        }
        if (length <= 0.0 || direction.m_82556_() == 0.0) {
            return Double.POSITIVE_INFINITY;
        }
        // The distance to a box is convex along a line, so a ternary search finds the closest
        // point and a bisection before it finds where the sphere first touches.
        double lo = 0.0;
        double hi = length;
        for (int i = 0; i < 100; i++) {
            double a = lo + (hi - lo) / 3.0;
            double b = hi - (hi - lo) / 3.0;
            if (distance(box, origin, direction, a) <= distance(box, origin, direction, b)) {
                hi = b;
            } else {
                lo = a;
            }
        }
        double closest = (lo + hi) / 2.0;
        if (distance(box, origin, direction, closest) > radius) {
            return Double.POSITIVE_INFINITY;
        }
        lo = 0.0;
        hi = closest;
        for (int i = 0; i < 100; i++) {
            double mid = (lo + hi) / 2.0;
            if (distance(box, origin, direction, mid) <= radius) {
                hi = mid;
            } else {
                lo = mid;
            }
        }
        return hi;
    }

    static double blockEntryDistance(BlockPos pos, Vec3 origin, Vec3 direction, double length, double radius) {
        AABB block = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                pos.m_123341_() + 1.0, pos.m_123342_() + 1.0, pos.m_123343_() + 1.0);
        return boxEntryDistance(block, origin, direction, length, radius);
    }

    private static double distance(AABB box, Vec3 origin, Vec3 direction, double t) {
        double x = origin.f_82479_ + direction.f_82479_ * t;
        double y = origin.f_82480_ + direction.f_82480_ * t;
        double z = origin.f_82481_ + direction.f_82481_ * t;
        double dx = Math.max(0.0, Math.max(box.f_82288_ - x, x - box.f_82291_));
        double dy = Math.max(0.0, Math.max(box.f_82289_ - y, y - box.f_82292_));
        double dz = Math.max(0.0, Math.max(box.f_82290_ - z, z - box.f_82293_));
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
