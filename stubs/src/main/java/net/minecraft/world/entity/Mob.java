// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	LivingEntity target;
	public boolean noAi;
	protected Mob(EntityType<?> type, Level level) { super(type, level); }
	/**
	 * Only stores the target; Forge's version first posts a cancellable target-change event.
	 */
	public void m_6710_(LivingEntity target) { this.target = target; }
	public LivingEntity getTarget() { return target; }
	public boolean m_21525_() { return noAi; }
}
