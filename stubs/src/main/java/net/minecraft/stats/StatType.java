// Stand-in for Minecraft 1.20.1.
package net.minecraft.stats;

import java.util.*;

public class StatType<T> {
	final Map<T, Stat<T>> stats = new IdentityHashMap<>();
	public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }
}
