/*
 * Marks an arrow as low-gravity, with a shared resistance constant of 0.25.
 */
package github.com.gengyoubo.sscfe.weapon;

public interface LowGravityArrow {
    double GRAVITY_RESISTANCE = 0.25D;

    boolean sscfe$isLowGravity();

    void sscfe$setLowGravity(boolean lowGravity);
}
