/*
 * Takes over rider positioning for players linked through AxolotlStackService. A chain link is
 * handed to AxolotlChainPhysics.follow. A stack link puts both players in SWIMMING, moves the
 * upper player to passengerPosition of the lower one and copies its body yaw. Any other pair falls
 * through to the normal positioning.
 */
package github.com.gengyoubo.sscfe.mixin;

import github.com.gengyoubo.sscfe.interaction.AxolotlChainPhysics;
import github.com.gengyoubo.sscfe.interaction.AxolotlStackService;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class AxolotlStackPositionMixin {

    @Inject(
            method = "positionRider(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/Entity$MoveFunction;)V",
            at = @At("HEAD"),
            cancellable = true)
    private void sscfe$positionOnBack(Entity passenger, Entity.MoveFunction moveFunction, CallbackInfo ci) {
        Entity vehicle = (Entity) (Object) this;
        // Entities this one does not carry fall through to the normal positioning.
        if (!vehicle.m_20363_(passenger)) {
            return;
        }
        // The chain check comes first, so a pair that matches both kinds is treated as a chain.
        if (AxolotlStackService.isChainLink(vehicle, passenger)) {
            AxolotlChainPhysics.follow((Player) vehicle, (Player) passenger, moveFunction);
            ci.cancel();
            return;
        }
        if (!AxolotlStackService.isStackLink(vehicle, passenger)) {
            return;
        }
        Player lower = (Player) vehicle;
        Player upper = (Player) passenger;
        // The pose is forced on both players at every positioning call, not just once when the
        // link starts.
        lower.m_20124_(Pose.SWIMMING);
        upper.m_20124_(Pose.SWIMMING);
        Vec3 seat = AxolotlStackService.passengerPosition(lower);
        moveFunction.m_20372_(upper, seat.f_82479_, seat.f_82480_, seat.f_82481_);
        // Copying both yaw fields keeps the upper player facing the same way as the lower one.
        upper.f_20883_ = lower.f_20883_;
        upper.f_20884_ = lower.f_20884_;
        upper.m_183634_();
        // Cancelling stops the vanilla code from moving the upper player again after placement.
        ci.cancel();
    }
}
