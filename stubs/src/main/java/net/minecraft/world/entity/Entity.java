// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
	static final AtomicInteger IDS = new AtomicInteger();
	final EntityType<?> type;
	final int id = IDS.incrementAndGet();
	final UUID uuid = UUID.randomUUID();
	final SynchedEntityData entityData = new SynchedEntityData();
	Level level;
	double x, y, z;
	public double xo, yo, zo;
	public float yRot, xRot, fallDistance;
	Vec3 deltaMovement = Vec3.f_82478_;
	Pose pose = Pose.STANDING;
	List<Entity> passengers = List.of();
	Entity vehicle;
	public boolean removed, onGround, shiftKeyDown;
	public int f_19802_;
	public boolean f_19864_;
	protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; defineSynchedData(); }
	protected void defineSynchedData() {}
	public SynchedEntityData m_20088_() { return entityData; }
	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public int m_19879_() { return id; }
	public UUID m_20148_() { return uuid; }
	public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void setOldPos() { xo = x; yo = y; zo = z; }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public Vec3 m_20318_(float t) { return new Vec3(xo + (x - xo) * t, yo + (y - yo) * t, zo + (z - zo) * t); }
	public double m_20280_(Entity other) { return m_20182_().m_82557_(other.m_20182_()); }
	protected float width(Pose pose) { return type.width; }
	protected float height(Pose pose) { return type.height; }
	protected float eyeHeight(Pose pose) { return height(pose) * 0.85F; }
	public AABB m_20191_() { float w = width(pose) / 2; return new AABB(x - w, y, z - w, x + w, y + height(pose), z + w); }
	public Vec3 m_146892_() { return new Vec3(x, y + eyeHeight(pose), z); }
	/**
	 * The partial tick is ignored and the current rotation is always used, while Minecraft blends
	 * from the previous rotation when the argument is not 1.
	 */
	public Vec3 m_20252_(float t) { double p = Math.toRadians(xRot), w = Math.toRadians(-yRot); return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p)); }
	/**
	 * Only the current rotation changes here, while Minecraft also shifts the previous rotation by
	 * the same amount and tells the vehicle that its passenger turned.
	 */
	public void turn(double yaw, double pitch) { yRot += (float) yaw * 0.15F; xRot = Math.max(-90.0F, Math.min(90.0F, xRot + (float) pitch * 0.15F)); }
	public Pose m_20089_() { return pose; }
	public void m_20124_(Pose pose) { this.pose = pose; }
	public boolean m_20096_() { return onGround; }
	public boolean m_6144_() { return shiftKeyDown; }
	public boolean m_5833_() { return false; }
	public boolean m_6084_() { return !removed; }
	public boolean m_213877_() { return removed; }
	public void m_183634_() { fallDistance = 0.0F; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); }
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	/** The engine's collision is not rebuilt here: a move goes the whole way. */
	public void m_6478_(MoverType type, Vec3 d) { m_6034_(x + d.f_82479_, y + d.f_82480_, z + d.f_82481_); }
	public void tick() { setOldPos(); }
	public void rideTick() { setDeltaMovement(Vec3.f_82478_); tick(); if (vehicle != null) vehicle.m_7332_(this); }
	public Entity m_20202_() { return vehicle; }
	public boolean m_20159_() { return vehicle != null; }
	public boolean m_20160_() { return !passengers.isEmpty(); }
	public List<Entity> m_20197_() { return passengers; }
	public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
	public boolean m_20363_(Entity passenger) { return passengers.contains(passenger); }
	public boolean m_20329_(Entity v) {
		if (v == vehicle || shiftKeyDown || !v.passengers.isEmpty()) return false;
		for (Entity e = v; e != null; e = e.vehicle) if (e == this) return false;
		m_8127_();
		m_20124_(Pose.STANDING);
		vehicle = v;
		v.passengers = List.of(this);
		return true;
	}
	public void m_8127_() {
		if (vehicle == null) return;
		List<Entity> rest = new ArrayList<>(vehicle.passengers);
		rest.remove(this);
		vehicle.passengers = List.copyOf(rest);
		vehicle = null;
	}
	public void m_7332_(Entity passenger) { positionRider(passenger, Entity::m_6034_); }
	/**
	 * Only the vehicle's offset of three quarters of its height is added here, while Minecraft
	 * also adds the passenger's own riding offset.
	 */
	protected void positionRider(Entity passenger, MoveFunction move) { if (m_20363_(passenger)) move.m_20372_(passenger, x, y + height(pose) * 0.75, z); }
	/**
	 * Only the subclass data is written and read here, while Minecraft also saves and loads
	 * position, motion, rotation, UUID and other base fields.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) { addAdditionalSaveData(tag); return tag; }
	public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
	protected void addAdditionalSaveData(CompoundTag tag) {}
	protected void readAdditionalSaveData(CompoundTag tag) {}
	@FunctionalInterface
	public interface MoveFunction { void m_20372_(Entity entity, double x, double y, double z); }
}
