/*
 * Builds the client config spec once in a static block, with a single boolean toggle that defaults
 * to true; Sscfe registers SPEC as the CLIENT config.
 */
package github.com.gengyoubo.sscfe.client;

import net.minecraftforge.common.ForgeConfigSpec;

/** Client config of SSCFE. */
public final class SscfeClientConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue PREFER_NEW_ANIMATIONS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Uses the base mod's player_animation/new/ files where they exist.
        PREFER_NEW_ANIMATIONS = builder.define("preferNewAnimations", true);
        // SPEC must be built after every define call, since values defined afterwards would not
        // belong to it.
        SPEC = builder.build();
    }

    private SscfeClientConfig() {
    }
}
