// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	final Abilities abilities = new Abilities();
	final FoodData foodData = new FoodData();
	final Map<Stat<?>, Integer> stats = new HashMap<>();
	public final List<Component> messages = new ArrayList<>();
	public final List<ItemStack> inventory = new ArrayList<>();
	protected Player(Level level) { super(EntityType.PLAYER, level); }
	protected void defineSynchedData() { super.defineSynchedData(); }
	protected void updatePlayerPose() { m_20124_(m_21255_() ? Pose.FALL_FLYING : m_5803_() ? Pose.SLEEPING : m_21209_() ? Pose.SPIN_ATTACK : m_6144_() ? Pose.CROUCHING : Pose.STANDING); }
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, this));
		super.tick();
		updatePlayerPose();
		MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, this));
	}
	protected float width(Pose pose) { return 0.6F; }
	/**
	 * A sleeping player keeps the full 0.6 by 1.8 box here, while Minecraft shrinks it to 0.2 by
	 * 0.2.
	 */
	protected float height(Pose pose) { return pose == Pose.CROUCHING ? 1.5F : pose == Pose.STANDING || pose == Pose.SLEEPING ? 1.8F : 0.6F; }
	protected float eyeHeight(Pose pose) { return height(pose) == 0.6F ? 0.4F : pose == Pose.CROUCHING ? 1.27F : 1.62F; }
	public Abilities m_150110_() { return abilities; }
	public FoodData m_36324_() { return foodData; }
	public boolean m_36326_() { return abilities.mayBuild; }
	public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
	public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
	public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
	/**
	 * Teams are ignored here, while Minecraft refuses harm between allied teams that do not allow
	 * friendly fire.
	 */
	public boolean m_7099_(Player other) { return true; }
	public boolean canReach(Entity target, double padding) {
		double reach = (abilities.f_35937_ ? 6.0 : 3.0) + padding;
		return target.m_20191_().distanceToSqr(m_146892_()) < reach * reach;
	}
	/**
	 * Minecraft also tries the held item on a living target when the entity's own interaction does
	 * not consume the action, and this stub does not.
	 */
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
		return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : target.interact(this, hand);
	}
}
