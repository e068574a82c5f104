// Stand-in for Forge 1.20.1.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Forge exposes these as getType, getSpec and getModId getters, not record accessors.
 */
public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
	public enum Type { COMMON, CLIENT, SERVER }
}
