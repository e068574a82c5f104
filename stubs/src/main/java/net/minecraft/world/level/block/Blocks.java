// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_()));
	public static final Block STONE = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50652_ = register("cobblestone", new Block(Properties.m_284310_().m_60913_(2.0F, 6.0F)));
	public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_60913_(50.0F, 1200.0F)));
	public static final Block BEDROCK = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
	public static final Block IRON_ORE = register("iron_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F)));
	public static final LiquidBlock WATER = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F)));
	public static final LiquidBlock LAVA = register("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F)));
	static {
		// Tags are added to these blocks in code here, while Minecraft binds block tags from
		// loaded data packs.
		BEDROCK.tags().addAll(List.of(BlockTags.f_13069_, BlockTags.f_13070_));
		IRON_ORE.tags().add(Tags.Blocks.ORES);
	}
	private static <T extends Block> T register(String id, T block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
		return block;
	}
}
