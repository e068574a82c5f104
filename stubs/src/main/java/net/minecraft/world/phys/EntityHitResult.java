// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
	final Entity entity;
	public EntityHitResult(Entity entity) { super(entity.m_20182_()); this.entity = entity; }
	public Entity m_82443_() { return entity; }
	public Type m_6662_() { return Type.ENTITY; }
}
