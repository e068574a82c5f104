/*
 * Computes a cast's power from its charge ticks, and the first ray parameter at which a sphere
 * swept along a ray touches a box or a block cell. Everything is static and holds no state:
 * blockEntryDistance only builds a unit box and hands it to boxEntryDistance, which samples the
 * private point-to-box distance along the ray.
 */
package github.com.gengyoubo.sscfe.water;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Pure rules of the water purple cast: its power and where a moving sphere first meets a box. */
final class WaterPurpleRules {
    /** Charge ticks past this add no more power. */
    static final int FULL_CHARGE_TICKS = 60;

    private WaterPurpleRules() {
    }

    /** Grows linearly from 0.5 with no charge to 2.0 at FULL_CHARGE_TICKS, then stays. */
    static double power(int delay) {
        // The delay is clamped to 0..60 before scaling, so a negative delay gives 0.5 and anything
        // past 60 gives 2.0. For example, 30 ticks gives 0.5 + 1.5 * 30 / 60 = 1.25.
        return 0.5D + 1.5D * Math.max(0, Math.min(delay, FULL_CHARGE_TICKS)) / FULL_CHARGE_TICKS;
    }

    /** How far the sphere moves along the direction before it touches the box; +∞ if never. */
    static double boxEntryDistance(AABB box, Vec3 origin, Vec3 direction, double length, double radius) {
        // The distance to a box is convex along a line: a ternary search finds the closest point,
        // then a bisection before it finds where the sphere first touches.
        double lo = 0.0, hi = Math.max(0.0, length);
        // After the fixed 100 steps, lo sits at a point of least distance. The result is a ray
        // parameter t, which is in blocks only when direction has unit length. A negative length
        // leaves only t = 0 to test.
        for (int i = 0; i < 100; i++) {
            double a = lo + (hi - lo) / 3.0, b = hi - (hi - lo) / 3.0;
            if (distance(box, origin, direction, a) <= distance(box, origin, direction, b)) hi = b; else lo = a;
        }
        if (distance(box, origin, direction, lo) > radius) return Double.POSITIVE_INFINITY;
        double first = 0.0;
        // The loop runs only when the sphere is clear of the box at t = 0, keeping lo inside the
        // touching range and first outside it. For a box spanning 5..6 on x, with the start level
        // with it on y and z, moving along +x with radius 1, lo settles near 4.
        for (int i = 0; i < 100 && distance(box, origin, direction, 0.0) > radius; i++) {
            double mid = (first + lo) / 2.0;
            if (distance(box, origin, direction, mid) <= radius) lo = mid; else first = mid;
        }
        return distance(box, origin, direction, 0.0) <= radius ? 0.0 : lo;
    }

    static double blockEntryDistance(BlockPos pos, Vec3 origin, Vec3 direction, double length, double radius) {
        return boxEntryDistance(new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                pos.m_123341_() + 1.0, pos.m_123342_() + 1.0, pos.m_123343_() + 1.0), origin, direction, length, radius);
    }

    private static double distance(AABB box, Vec3 origin, Vec3 direction, double t) {
        double x = origin.f_82479_ + direction.f_82479_ * t, y = origin.f_82480_ + direction.f_82480_ * t, z = origin.f_82481_ + direction.f_82481_ * t;
        // Each axis adds the gap to the box's span on that axis, which is zero when the point lies
        // within the span. A point at 3 against a span of 5..6 gives 2.
        double dx = Math.max(0.0, Math.max(box.f_82288_ - x, x - box.f_82291_));
        double dy = Math.max(0.0, Math.max(box.f_82289_ - y, y - box.f_82292_));
        double dz = Math.max(0.0, Math.max(box.f_82290_ - z, z - box.f_82293_));
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
