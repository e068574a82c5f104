// Stand-in for Forge 1.20.1.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	static final ModLoadingContext INSTANCE = new ModLoadingContext();
	final List<ModConfig> configs = new ArrayList<>();
	String activeMod;
	public static ModLoadingContext get() { return INSTANCE; }
	public void setActiveMod(String modId) { activeMod = modId; }
	/**
	 * Only records the config with the active mod id; unlike Forge, no config file is created or
	 * loaded.
	 */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, activeMod)); }
	public List<ModConfig> configs() { return configs; }
}
