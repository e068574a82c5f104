// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements.critereon;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger {
	final List<Map.Entry<ServerPlayer, ItemStack>> fired = new ArrayList<>();
	/**
	 * Only records the call; no advancement criteria are tested here.
	 */
	public void m_23682_(ServerPlayer player, ItemStack stack) { fired.add(Map.entry(player, stack.m_41777_())); }
	public long timesFired(ServerPlayer player) { return fired.stream().filter(e -> e.getKey() == player).count(); }
}
