// Stand-in for Forge 1.20.1.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Tags {
	public static final class Blocks {
		public static final TagKey<net.minecraft.world.level.block.Block> ORES = new TagKey<>("block", new ResourceLocation("forge", "ores"));
	}
}
