/*
 * While WaterPurpleEffects.localCasting returns true, clears MouseHandler's two shadowed double
 * fields and resets its two SmoothDouble fields at the head of turnPlayer, before the original
 * method body runs.
 */
package github.com.gengyoubo.sscfe.mixin.client;

import github.com.gengyoubo.sscfe.client.WaterPurpleEffects;

import net.minecraft.client.MouseHandler;
import net.minecraft.util.SmoothDouble;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public abstract class WaterPurpleMouseMixin {
    @Shadow private double f_91516_;
    @Shadow private double f_91517_;
    @Shadow @Final private SmoothDouble f_91514_;
    @Shadow @Final private SmoothDouble f_91515_;

    @Inject(method = "turnPlayer", at = @At("HEAD"))
    private void sscfe$lockWaterCast(CallbackInfo ci) {
        if (!WaterPurpleEffects.localCasting()) return;
        // The injection is not cancellable, so turnPlayer still runs afterwards and sees these
        // cleared values instead of the ones gathered since the last call.
        f_91516_ = 0.0D;
        f_91517_ = 0.0D;
        f_91514_.m_14236_();
        f_91515_.m_14236_();
    }
}
