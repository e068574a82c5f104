// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
	public DamageSource m_269104_(Entity direct, Entity causing) { return new DamageSource("indirect_magic", direct, causing); }
	public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource("mob_attack", attacker, attacker); }
	public DamageSource generic() { return new DamageSource("generic", null, null); }
}
