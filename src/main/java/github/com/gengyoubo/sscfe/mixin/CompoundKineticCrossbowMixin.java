/*
 * Changes crossbow behaviour only when the stack is COMPOUND_KINETIC_CROSSBOW. Arrows it builds
 * get 1.25 times their base damage and the low-gravity flag. Its charge duration is divided by
 * 1.25, rounded and kept at least 1. Every other crossbow returns the vanilla values unchanged.
 */
package github.com.gengyoubo.sscfe.mixin;

import github.com.gengyoubo.sscfe.init.ModWeaponContent;
import github.com.gengyoubo.sscfe.weapon.LowGravityArrow;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CrossbowItem.class)
public abstract class CompoundKineticCrossbowMixin {

    /**
     * Used only for the charge time; the damage multiplier is a separate literal, so changing this
     * field alone leaves damage as it is.
     */
    @Unique
    private static final float sscfe$CHARGE_SPEED = 1.25F;

    @Inject(method = "getArrow", at = @At("RETURN"))
    private static void sscfe$kineticArrow(Level level, LivingEntity shooter, ItemStack crossbow,
            ItemStack ammo, CallbackInfoReturnable<AbstractArrow> cir) {
        // Runs at RETURN, so it edits the arrow vanilla already built before the caller gets it.
        if (crossbow.m_150930_(ModWeaponContent.COMPOUND_KINETIC_CROSSBOW.get())) {
            AbstractArrow arrow = cir.getReturnValue();
            // The base damage is scaled by 1.25 and the arrow is flagged low gravity. The
            // cast relies on KineticArrowGravityMixin giving every AbstractArrow LowGravityArrow.
            arrow.m_36781_(arrow.m_36789_() * 1.25);
            ((LowGravityArrow) arrow).sscfe$setLowGravity(true);
        }
    }

    @Inject(method = "getChargeDuration", at = @At("RETURN"), cancellable = true)
    private static void sscfe$fasterCharge(ItemStack crossbow, CallbackInfoReturnable<Integer> cir) {
        if (crossbow.m_150930_(ModWeaponContent.COMPOUND_KINETIC_CROSSBOW.get())) {
            // For example, a duration of 25 becomes 25 / 1.25 = 20, and 1 becomes 0.8, which
            // rounds to 1. A duration of 0 becomes 0 and is then raised to 1 by the max.
            cir.setReturnValue(Math.max(1, Math.round(cir.getReturnValueI() / sscfe$CHARGE_SPEED)));
        }
    }
}
