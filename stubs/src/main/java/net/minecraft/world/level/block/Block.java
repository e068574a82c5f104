// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	final Set<TagKey<Block>> tags = new HashSet<>();
	BlockState defaultState;
	public Block(BlockBehaviour.Properties properties) { super(properties); }
	protected BlockState createDefaultState() { return new BlockState(this, Fluids.f_76191_.m_76145_()); }
	public BlockState m_49966_() { if (defaultState == null) defaultState = createDefaultState(); return defaultState; }
	public Set<TagKey<Block>> tags() { return tags; }
	public BlockBehaviour.Properties properties() { return properties; }
	public Item m_5456_() { return BY_BLOCK.get(this); }
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}
	/**
	 * The block entity, breaker and tool are ignored, though Minecraft's loot context uses them.
	 */
	public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity entity, @Nullable Entity breaker, ItemStack tool) {
		// Drops appear exactly at the block centre, while Minecraft scatters them randomly.
		for (ItemStack drop : state.m_60734_().drops()) {
			level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
		}
	}
	public List<ItemStack> drops() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		List<ItemStack> drops = new ArrayList<>();
		String path = "data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json";
		try (InputStream in = Block.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				if (m_5456_() != null) drops.add(new ItemStack(m_5456_()));
				return drops;
			}
			JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			// Every item entry of every pool drops one stack, and rolls, conditions, functions and
			// other entry types are ignored, unlike Minecraft's loot tables.
			for (JsonElement pool : table.getAsJsonArray("pools")) {
				for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
					JsonObject e = entry.getAsJsonObject();
					if ("minecraft:item".equals(e.get("type").getAsString())) drops.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.get("name").getAsString()))));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(path, e);
		}
		return drops;
	}
	public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
