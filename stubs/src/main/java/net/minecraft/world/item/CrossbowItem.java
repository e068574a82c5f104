// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class CrossbowItem extends Item {
	public CrossbowItem(Item.Properties properties) { super(properties); }
	/**
	 * The charge time is fixed at 25 here, while Minecraft shortens it by 5 for each Quick Charge
	 * level.
	 */
	public static int getChargeDuration(ItemStack crossbow) { return 25; }
	public static int m_40939_(ItemStack crossbow) { return getChargeDuration(crossbow); }
	public static boolean m_40932_(ItemStack crossbow) { return crossbow.m_41783_() != null && crossbow.m_41783_().m_128471_("Charged"); }
	public static boolean m_40871_(ItemStack crossbow, Item projectile) {
		if (!m_40932_(crossbow)) return false;
		String id = ForgeRegistries.ITEMS.getKey(projectile).toString();
		return crossbow.m_41784_().getList("ChargedProjectiles").stream().anyMatch(t -> id.equals(((CompoundTag) t).m_128461_("id")));
	}
	public int m_8105_(ItemStack stack) { return getChargeDuration(stack) + 3; }
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack crossbow = player.m_21120_(hand);
		if (m_40932_(crossbow)) {
			performShooting(level, player, crossbow);
			return new InteractionResultHolder<>(InteractionResult.CONSUME, crossbow);
		}
		// Use starts even with no ammo here, while Minecraft fails unless the player has a
		// projectile.
		player.startUsingItem(hand);
		return new InteractionResultHolder<>(InteractionResult.CONSUME, crossbow);
	}
	@Override
	public void m_5551_(ItemStack crossbow, Level level, LivingEntity shooter, int timeLeft) {
		float power = (float) (m_8105_(crossbow) - timeLeft) / getChargeDuration(crossbow);
		if (power < 1.0F || m_40932_(crossbow)) return;
		ItemStack offhand = shooter.m_21120_(InteractionHand.OFF_HAND);
		// The ammo is picked from the offhand alone and never taken from the shooter here, while
		// Minecraft needs an arrow or firework and uses it up outside creative mode.
		Item ammo = offhand.m_150930_(Items.f_42688_) ? Items.f_42688_ : Items.ARROW;
		CompoundTag loaded = new CompoundTag();
		loaded.m_128359_("id", ForgeRegistries.ITEMS.getKey(ammo).toString());
		ListTag projectiles = new ListTag();
		projectiles.add(loaded);
		crossbow.m_41784_().m_128365_("ChargedProjectiles", projectiles);
		crossbow.m_41784_().m_128379_("Charged", true);
	}
	private static void performShooting(Level level, LivingEntity shooter, ItemStack crossbow) {
		// An arrow is always fired straight along the view with no spread here, even after a
		// firework was loaded, while Minecraft fires what was loaded, with some inaccuracy.
		ItemStack ammo = new ItemStack(Items.ARROW);
		AbstractArrow arrow = getArrow(level, shooter, crossbow, ammo);
		Vec3 aim = shooter.m_20252_(1.0F).m_82490_(3.15);
		arrow.setDeltaMovement(aim);
		level.m_7967_(arrow);
		crossbow.m_41784_().m_128379_("Charged", false);
		crossbow.m_41784_().m_128473_("ChargedProjectiles");
	}
	private static AbstractArrow getArrow(Level level, LivingEntity shooter, ItemStack crossbow, ItemStack ammo) {
		AbstractArrow arrow = new Arrow(level, shooter);
		arrow.setShotFromCrossbow(true);
		return arrow;
	}
}
