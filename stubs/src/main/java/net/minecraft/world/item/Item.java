// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.*;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
	final int maxDamage;
	final FoodProperties food;
	public Item(Properties properties) { maxDamage = properties.maxDamage; food = properties.food; }
	public Item m_5456_() { return this; }
	public int getMaxDamage() { return maxDamage; }
	public boolean m_41472_() { return food != null; }
	/**
	 * Food always takes 32 ticks here, while Minecraft gives fast food 16.
	 */
	public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
		player.startUsingItem(hand);
		return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
	}
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; }
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
	/**
	 * Bar visibility, width and colour are fixed here, while Minecraft derives them from the
	 * stack's damage.
	 */
	public boolean m_142522_(ItemStack stack) { return false; }
	public int m_142158_(ItemStack stack) { return 13; }
	public int m_142159_(ItemStack stack) { return 0xFFFFFF; }
	public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return false; }
	@Nullable public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag tag) { return null; }
	public static class Properties {
		int maxDamage;
		FoodProperties food;
		/**
		 * This stub ignores the stack size.
		 */
		public Properties m_41487_(int size) { return this; }
		public Properties m_41503_(int damage) { maxDamage = damage; return this; }
		public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
	}
}
