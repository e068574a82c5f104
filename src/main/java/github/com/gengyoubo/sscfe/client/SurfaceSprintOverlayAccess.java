package github.com.gengyoubo.sscfe.client;

/** Client-render bridge for the surface-sprint overlay time. */
public interface SurfaceSprintOverlayAccess {
    /**
     * The partial tick lets the time advance smoothly between game ticks.
     */
    float sscfe$surfaceSprintOverlayTime(float partialTick);
}
