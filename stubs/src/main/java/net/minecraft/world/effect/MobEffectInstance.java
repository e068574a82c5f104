// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration) {
	public MobEffect m_19544_() { return effect; }
	public int m_19557_() { return duration; }
}
