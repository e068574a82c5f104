/*
 * Builds the common config spec in a static block, grouping every option under a water_purple
 * section. Each numeric value is clamped to its range, and the chunk wait must be at least 1 tick.
 */
package github.com.gengyoubo.sscfe.water;

import net.minecraftforge.common.ForgeConfigSpec;

/** Common config of the water purple cast. Radii and damage are scaled by the cast's power. */
public final class WaterCurseConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.DoubleValue TERMINAL_BREAK_RADIUS;
    public static final ForgeConfigSpec.DoubleValue TERMINAL_DAMAGE_RADIUS;
    public static final ForgeConfigSpec.DoubleValue TERMINAL_VISUAL_RADIUS;
    public static final ForgeConfigSpec.DoubleValue TERMINAL_DAMAGE;
    public static final ForgeConfigSpec.BooleanValue BREAK_BLOCKS;
    public static final ForgeConfigSpec.BooleanValue COOL_LAVA;
    public static final ForgeConfigSpec.IntValue CHUNK_WAIT_TICKS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push and pop must pair, or options defined later would land inside this section.
        builder.push("water_purple");
        // By default the radii grow from 6 for breaking, to 10 for damage, to 14 for the visual
        // ring; the ranges do not enforce that order.
        TERMINAL_BREAK_RADIUS = builder.defineInRange("terminalBreakRadius", 6.0D, 0.0D, 64.0D);
        TERMINAL_DAMAGE_RADIUS = builder.defineInRange("terminalDamageRadius", 10.0D, 0.0D, 64.0D);
        TERMINAL_VISUAL_RADIUS = builder.defineInRange("terminalVisualRadius", 14.0D, 0.0D, 128.0D);
        TERMINAL_DAMAGE = builder.defineInRange("terminalDamage", 200.0D, 0.0D, 10000.0D);
        BREAK_BLOCKS = builder.define("breakBlocks", true);
        COOL_LAVA = builder.define("coolLava", true);
        CHUNK_WAIT_TICKS = builder.defineInRange("chunkWaitTicks", 100, 1, 12000);
        builder.pop();
        SPEC = builder.build();
    }

    private WaterCurseConfig() {
    }
}
