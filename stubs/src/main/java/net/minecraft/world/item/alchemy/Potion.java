// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import org.jetbrains.annotations.Nullable;

public class Potion {
	final String name;
	final List<MobEffectInstance> effects;
	public Potion(MobEffectInstance... effects) { this(null, effects); }
	public Potion(@Nullable String name, MobEffectInstance... effects) { this.name = name; this.effects = List.of(effects); }
	/**
	 * Minecraft's version takes a prefix and falls back to the registry id.
	 */
	@Nullable public String getName() { return name; }
	public List<MobEffectInstance> getEffects() { return effects; }
}
