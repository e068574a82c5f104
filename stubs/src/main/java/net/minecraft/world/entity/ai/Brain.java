// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai;

import java.util.*;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E> {
	final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
	public String activity = "idle";
	public <U> void m_21879_(MemoryModuleType<U> type, U value) { if (value == null) memories.remove(type); else memories.put(type, value); }
	public <U> void m_21936_(MemoryModuleType<U> type) { memories.remove(type); }
	/**
	 * Any type can be set and fetched here, while Minecraft ignores setting an unregistered memory
	 * and throws when one is fetched.
	 */
	@SuppressWarnings("unchecked") public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
}
