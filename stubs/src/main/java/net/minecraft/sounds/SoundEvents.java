// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11913_ = new SoundEvent(new ResourceLocation("entity.generic.explode"));
	public static final SoundEvent f_11937_ = new SoundEvent(new ResourceLocation("block.fire.extinguish"));
}
