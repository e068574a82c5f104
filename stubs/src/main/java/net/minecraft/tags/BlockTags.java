// Stand-in for Minecraft 1.20.1.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> f_13069_ = new TagKey<>("block", new ResourceLocation("dragon_immune"));
	public static final TagKey<Block> f_13070_ = new TagKey<>("block", new ResourceLocation("wither_immune"));
}
