// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
	double baseDamage = 2.0;
	boolean shotFromCrossbow;
	protected AbstractArrow(Level level, LivingEntity shooter) {
		super(EntityType.ARROW, level);
		m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
	}
	protected void defineSynchedData() { super.defineSynchedData(); }
	public double m_36789_() { return baseDamage; }
	public void m_36781_(double damage) { baseDamage = damage; }
	public boolean shotFromCrossbow() { return shotFromCrossbow; }
	public void setShotFromCrossbow(boolean value) { shotFromCrossbow = value; }
	/**
	 * Only air drag and gravity apply each tick here, while Minecraft's arrow also checks for hits
	 * and sticks in blocks.
	 */
	@Override
	public void tick() {
		super.tick();
		Vec3 motion = getDeltaMovement();
		m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
		setDeltaMovement(motion.m_82490_(0.99F));
		Vec3 slowed = getDeltaMovement();
		this.setDeltaMovement(slowed.f_82479_, slowed.f_82480_ - (double) 0.05F, slowed.f_82481_);
	}
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.m_128379_("ShotFromCrossbow", shotFromCrossbow);
	}
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		shotFromCrossbow = tag.m_128471_("ShotFromCrossbow");
	}
}
