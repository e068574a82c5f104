/*
 * Replaces rider positioning for saddle links. It puts the rider at
 * SpiderSaddleService.seatPosition of the carrier, copies the carrier's body yaw fields and
 * cancels the vanilla placement. Pairs that fail the m_20363_ check or isSaddleLink fall through
 * to other handlers and the normal positioning.
 */
package github.com.gengyoubo.sscfe.mixin;

import github.com.gengyoubo.sscfe.interaction.SpiderSaddleService;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class SpiderSaddlePositionMixin {

    @Inject(
            method = "positionRider(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/Entity$MoveFunction;)V",
            at = @At("HEAD"),
            cancellable = true)
    private void sscfe$positionOnSaddle(Entity passenger, Entity.MoveFunction moveFunction, CallbackInfo ci) {
        Entity vehicle = (Entity) (Object) this;
        if (!vehicle.m_20363_(passenger) || !SpiderSaddleService.isSaddleLink(vehicle, passenger)) {
            return;
        }
        Player carrier = (Player) vehicle;
        Player rider = (Player) passenger;
        Vec3 seat = SpiderSaddleService.seatPosition(carrier);
        moveFunction.m_20372_(rider, seat.f_82479_, seat.f_82480_, seat.f_82481_);
        // Copying both yaw fields makes the rider turn with the carrier instead of keeping its own
        // body direction.
        rider.f_20883_ = carrier.f_20883_;
        rider.f_20884_ = carrier.f_20884_;
        rider.m_183634_();
        // Cancelling stops vanilla positioning from moving the rider away from the seat again.
        ci.cancel();
    }
}
