// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;

public abstract class Level {
	public final boolean f_46443_;
	/**
	 * The fixed seed 20 makes runs repeat, while Minecraft seeds level randomness unpredictably.
	 */
	public final RandomSource f_46441_ = RandomSource.create(20L);
	final ResourceKey<Level> dimension;
	final Map<BlockPos, BlockState> blocks = new HashMap<>();
	final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	final List<Entity> entities = new ArrayList<>();
	final WorldBorder border = new WorldBorder();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public int particles;
	protected long gameTime;
	protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; f_46443_ = clientSide; }
	public ResourceKey<Level> m_46472_() { return dimension; }
	public long m_46467_() { return gameTime; }
	public WorldBorder m_6857_() { return border; }
	public DamageSources m_269111_() { return new DamageSources(); }
	/**
	 * The overworld range is fixed, while Minecraft takes build limits from the dimension type.
	 */
	public int m_141937_() { return -64; }
	public int m_151558_() { return 320; }
	public boolean m_46739_(BlockPos p) { return p.y() >= -64 && p.y() < 320 && Math.abs(p.x()) < 30_000_000 && Math.abs(p.z()) < 30_000_000; }
	/**
	 * Every position counts as loaded.
	 */
	public boolean m_46805_(BlockPos pos) { return true; }
	public boolean m_7966_(Player player, BlockPos pos) { return border.isWithinBounds(new AABB(pos.x(), 0, pos.z(), pos.x() + 1, 1, pos.z() + 1)); }
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
	public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * Flags are ignored, and no neighbour updates, shape updates or block callbacks run, unlike
	 * Minecraft.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (!m_46739_(pos) || m_8055_(pos) == state) return false;
		blocks.put(pos, state);
		BlockEntity old = blockEntities.remove(pos);
		if (state.m_155947_()) {
			BlockEntity be = old != null && old.m_58900_().m_60734_() == state.m_60734_() ? old : ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
			blockEntities.put(pos, be);
		}
		return true;
	}
	/**
	 * No break particles or sound are played, unlike Minecraft.
	 */
	public boolean destroyBlock(BlockPos pos, boolean drop) {
		if (drop) Block.m_49881_(m_8055_(pos), this, pos, m_7702_(pos), null, ItemStack.f_41583_);
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}
	public List<Entity> entities() { return List.copyOf(entities); }
	public boolean m_7967_(Entity entity) { entity.setLevel(this); return entities.add(entity); }
	public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); }
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).filter(filter).toList();
	}
	/**
	 * Sounds are only recorded and particles counted, so nothing reaches players.
	 */
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles++; }
	private boolean solid(int x, int y, int z) { return m_8055_(new BlockPos(x, y, z)).blocksMotion(); }
	private static int floor(double v) { return (int) Math.floor(v); }
	/**
	 * Only whole solid blocks and the border are checked, while Minecraft uses exact shapes and
	 * hard-colliding entities.
	 */
	public boolean m_45756_(Entity entity, AABB box) {
		if (!border.isWithinBounds(box)) return false;
		for (int x = floor(box.f_82288_); x < box.f_82291_; x++)
			for (int y = floor(box.f_82289_); y < box.f_82292_; y++)
				for (int z = floor(box.f_82290_); z < box.f_82293_; z++) if (solid(x, y, z)) return false;
		return true;
	}
	/** Walks the blocks along the ray in order and returns the first one the context hits. */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.from(), d = context.to().m_82546_(from);
		double[] p = {from.f_82479_, from.f_82480_, from.f_82481_}, dir = {d.f_82479_, d.f_82480_, d.f_82481_}, next = new double[3], step = new double[3];
		int[] cell = {floor(p[0]), floor(p[1]), floor(p[2])};
		for (int a = 0; a < 3; a++) {
			step[a] = Math.abs(1.0 / dir[a]);
			next[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY : (dir[a] > 0 ? cell[a] + 1 - p[a] : p[a] - cell[a]) * step[a];
		}
		for (double t = 0.0; t <= 1.0; ) {
			BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
			// The hit direction is null, while Minecraft reports the struck face.
			if (context.hits(m_8055_(pos))) return new BlockHitResult(from.m_82549_(d.m_82490_(t)), null, pos, false);
			int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
			t = next[a];
			next[a] += step[a];
			cell[a] += dir[a] > 0 ? 1 : -1;
		}
		return BlockHitResult.miss(context.to(), BlockPos.containing(context.to().f_82479_, context.to().f_82480_, context.to().f_82481_));
	}
}
