// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class AxolotlAi {
	/**
	 * Picks only fight or idle; Minecraft's update also considers play-dead.
	 */
	public static void m_149292_(Axolotl axolotl) { axolotl.m_6274_().activity = axolotl.m_6274_().getMemory(MemoryModuleType.f_26372_).isPresent() ? "fight" : "idle"; }
}
