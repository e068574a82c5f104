// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ClampedItemPropertyFunction {
	/**
	 * Minecraft's interface also has a default call that clamps this result; this one does not.
	 */
	float unclampedCall(ItemStack stack, Level level, LivingEntity entity, int seed);
}
