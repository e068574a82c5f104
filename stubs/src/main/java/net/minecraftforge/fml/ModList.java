// Stand-in for Forge 1.20.1.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
	static final ModList INSTANCE = new ModList();
	final Set<String> mods = new LinkedHashSet<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modId) { return mods.contains(modId); }
	/**
	 * Not part of Forge's API; the host fills this mutable id set directly.
	 */
	public Set<String> mods() { return mods; }
}
