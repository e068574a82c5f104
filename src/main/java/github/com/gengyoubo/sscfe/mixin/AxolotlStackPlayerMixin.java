/*
 * Adds a synced byte link mode to every Player, exposed through AxolotlStackAccess with NONE as
 * the default. While AxolotlStackService reports the player as linked, vanilla pose updates are
 * skipped and the pose is held at SWIMMING. The same linked check also makes the player report
 * that a rider should not sit.
 */
package github.com.gengyoubo.sscfe.mixin;

import github.com.gengyoubo.sscfe.interaction.AxolotlStackAccess;
import github.com.gengyoubo.sscfe.interaction.AxolotlStackService;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Player.class, priority = 1100)
public abstract class AxolotlStackPlayerMixin implements AxolotlStackAccess {

    /**
     * Registered against Player and given NONE at the end of defineSynchedData, so it exists before
     * any get or set.
     */
    @Unique
    private static final EntityDataAccessor<Byte> sscfe$LINK_MODE = SynchedEntityData.m_135353_(
            Player.class, EntityDataSerializers.f_135027_);

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void sscfe$defineStackFlag(CallbackInfo ci) {
        ((Player) (Object) this).m_20088_().m_135372_(sscfe$LINK_MODE, NONE);
    }

    /**
     * Reads the synced value, so on a client it shows whatever the server last sent.
     */
    @Override
    public byte sscfe$linkMode() {
        return ((Player) (Object) this).m_20088_().m_135370_(sscfe$LINK_MODE);
    }

    @Override
    public void sscfe$setLinkMode(byte mode) {
        ((Player) (Object) this).m_20088_().m_135381_(sscfe$LINK_MODE, mode);
    }

    /**
     * Cancelling at the head stops the vanilla pose update from replacing SWIMMING on each call
     * while the player is linked.
     */
    @Inject(method = "updatePlayerPose", at = @At("HEAD"), cancellable = true)
    private void sscfe$stackCrawl(CallbackInfo ci) {
        Player self = (Player) (Object) this;
        if (AxolotlStackService.isLinked(self)) {
            self.m_20124_(Pose.SWIMMING);
            ci.cancel();
        }
    }

    /**
     * Uses Forge's entity hook name, so a linked player tells its passenger not to sit; unlinked
     * players keep the sitting default.
     */
    public boolean shouldRiderSit() {
        return !AxolotlStackService.isLinked((Player) (Object) this);
    }
}
