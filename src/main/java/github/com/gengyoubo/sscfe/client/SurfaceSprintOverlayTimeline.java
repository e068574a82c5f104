package github.com.gengyoubo.sscfe.client;

/** Client-side state of the surface-sprint overlay timeline. */
public final class SurfaceSprintOverlayTimeline { public boolean active; public double startedAt; }
