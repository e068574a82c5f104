// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	public float f_20883_, f_20884_;
	public final WalkAnimationState f_267362_ = new WalkAnimationState();
	final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	final Brain<?> brain = new Brain<>();
	public float health = 20.0F;
	ItemStack useItem = ItemStack.f_41583_;
	InteractionHand usedHand;
	int useItemRemaining;
	public boolean sleeping, fallFlying, autoSpinAttack, swinging;
	protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }
	public boolean m_5803_() { return sleeping; }
	public boolean m_21255_() { return fallFlying; }
	public boolean m_21209_() { return autoSpinAttack; }
	public Brain<?> m_6274_() { return brain; }
	public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
	public void swing(InteractionHand hand) { swinging = true; }
	public boolean m_6117_() { return !useItem.m_41619_(); }
	public ItemStack m_21211_() { return useItem; }
	public int m_21212_() { return useItemRemaining; }
	public void startUsingItem(InteractionHand hand) { useItem = m_21120_(hand); usedHand = hand; useItemRemaining = useItem.m_41779_(); }
	public void releaseUsingItem() { if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining); useItem = ItemStack.f_41583_; }
	public void tick() {
		super.tick();
		f_20884_ = f_20883_;
		if (f_19802_ > 0) f_19802_--;
		if (m_6117_() && --useItemRemaining == 0 && !(useItem.m_41720_() instanceof CrossbowItem)) {
			ItemStack used = useItem;
			useItem = ItemStack.f_41583_;
			m_21008_(usedHand, used.m_41720_().m_5922_(used, m_9236_(), this));
		}
	}
	/**
	 * Only the shrink is kept here, without food effects or sound; Player does not override this
	 * here, so a player's food level is left unchanged, unlike in Minecraft.
	 */
	public ItemStack m_5584_(Level level, ItemStack stack) {
		if (!(this instanceof Player p) || !p.m_150110_().f_35937_) stack.m_41774_(1);
		return stack;
	}
	/**
	 * This has no distance cap, while Minecraft reports no line of sight beyond 128 blocks between
	 * eyes.
	 */
	public boolean m_142582_(Entity other) {
		return other.m_9236_() == m_9236_() && m_9236_().m_45547_(new ClipContext(m_146892_(), other.m_146892_(),
				ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
	}
	/**
	 * A hit while the cooldown is above 10 is refused outright here, while Minecraft still lets a
	 * stronger hit deal the difference over the last one.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().f_46443_ || !m_6084_() || f_19802_ > 10) return false;
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		f_19802_ = 20;
		health = Math.max(0.0F, health - event.getAmount());
		if (health <= 0.0F) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
		return true;
	}
}
