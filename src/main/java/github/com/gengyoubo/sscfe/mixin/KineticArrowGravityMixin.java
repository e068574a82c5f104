/*
 * Gives every AbstractArrow a synced low-gravity flag through LowGravityArrow, defaulting to
 * false. The flag is saved only when true and is read back on load. During tick, a flagged arrow
 * gets SSCFE_VANILLA_GRAVITY times GRAVITY_RESISTANCE added to the y argument of
 * setDeltaMovement(DDD), cancelling that share of the per-tick drop. Unflagged arrows pass y
 * through untouched.
 */
package github.com.gengyoubo.sscfe.mixin;

import github.com.gengyoubo.sscfe.weapon.LowGravityArrow;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class KineticArrowGravityMixin implements LowGravityArrow {

    @Unique
    private static final EntityDataAccessor<Boolean> SSCFE_LOW_GRAVITY =
            SynchedEntityData.m_135353_(AbstractArrow.class, EntityDataSerializers.f_135035_);

    @Unique
    private static final String SSCFE_LOW_GRAVITY_TAG = "sscfe_low_gravity";

    /**
     * Set from a float literal, so it holds 0.05F widened to double rather than the double 0.05.
     */
    @Unique
    private static final double SSCFE_VANILLA_GRAVITY = 0.05F;

    @Unique
    private SynchedEntityData sscfe$data() {
        return ((Entity) (Object) this).m_20088_();
    }

    @Override
    public boolean sscfe$isLowGravity() {
        return sscfe$data().m_135370_(SSCFE_LOW_GRAVITY);
    }

    @Override
    public void sscfe$setLowGravity(boolean lowGravity) {
        sscfe$data().m_135381_(SSCFE_LOW_GRAVITY, lowGravity);
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void sscfe$defineLowGravity(CallbackInfo ci) {
        // Defining the entry at the tail of defineSynchedData makes it exist before any read or
        // write through the accessor.
        sscfe$data().m_135372_(SSCFE_LOW_GRAVITY, false);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void sscfe$saveLowGravity(CompoundTag tag, CallbackInfo ci) {
        // Unflagged arrows write no key, so their saved data gains nothing.
        if (sscfe$isLowGravity()) {
            tag.m_128379_(SSCFE_LOW_GRAVITY_TAG, true);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void sscfe$readLowGravity(CompoundTag tag, CallbackInfo ci) {
        // Runs at the end of loading and overwrites the false default with the stored value.
        sscfe$setLowGravity(tag.m_128471_(SSCFE_LOW_GRAVITY_TAG));
    }

    @ModifyArg(
            method = "tick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/AbstractArrow;setDeltaMovement(DDD)V"),
            index = 1)
    private double sscfe$resistGravity(double y) {
        // Only argument index 1, the y component, is changed; x and z keep the values vanilla
        // computed.
        return this.sscfe$isLowGravity() ? y + SSCFE_VANILLA_GRAVITY * GRAVITY_RESISTANCE : y;
    }
}
