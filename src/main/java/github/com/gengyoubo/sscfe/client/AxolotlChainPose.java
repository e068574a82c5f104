/*
 * Poses a chained axolotl player's model on the client: a rider reaches both arms down to its own
 * grab point, and a player with a follower swings its tail toward the follower's grab point. apply
 * builds one model-to-world matrix and inverts it so world-space targets can be placed in model
 * space. reachArm only rotates and slides root arm bones. aimTail first straightens the tail bones
 * along their rest segments, then turns and stretches the root so the whole tail spans the
 * distance.
 */
package github.com.gengyoubo.sscfe.client;

import github.com.gengyoubo.sscfe.interaction.AxolotlChainPhysics;
import github.com.gengyoubo.sscfe.interaction.AxolotlStackService;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.onixary.shapeShifterCurseForge.client.render.BedrockAnimationPlayer;
import net.onixary.shapeShifterCurseForge.client.render.FormGeoAnimatable;
import net.onixary.shapeShifterCurseForge.client.render.FormGeoModel;
import net.onixary.shapeShifterCurseForge.client.render.GeoBonePose;
import net.onixary.shapeShifterCurseForge.form.FormDefinition;
import net.onixary.shapeShifterCurseForge.form.FormManager;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.GeoBone;

public final class AxolotlChainPose {
    private static final float DEG_TO_RAD = 0.017453292F;
    private static final float PLAYER_SCALE = 0.9375F;
    private static final float ARM_LENGTH = 8.3F;
    private static final float MAX_ARM_SLIDE = 3.0F;
    /** Sideways offset of each hand from the grab point, scaled by the player's size. */
    private static final double HAND_SPREAD = 0.07;
    /** How far past the grab point, toward the follower, the tail tip is aimed. */
    private static final double TIP_OVERHANG = 0.04;
    /**
     * The tip has no child pivot to measure, so its segment is the previous segment's vector times
     * this factor; a 4-unit last segment gives a 7.28-unit tip.
     */
    private static final float TIP_EXTENSION = 1.82F;
    /**
     * Bounds for the root scale in aimTail, so the tail is never squashed below 60% or stretched
     * past double.
     */
    private static final float MIN_STRETCH = 0.6F;
    private static final float MAX_STRETCH = 2.0F;

    /**
     * Does nothing unless the player is present, is not drawn in an inventory preview, passes
     * isFramePlayer and is chained.
     */
    public static void apply(FormGeoModel model, FormGeoAnimatable animatable, float partialTick) {
        Player player = animatable.getPlayer();
        if (player == null || animatable.isInventoryPreview()
                || !GeoBonePose.isFramePlayer(player) || !AxolotlStackService.isChained(player)) {
            return;
        }
        Matrix4f toWorld = geoToWorld(player, animatable, partialTick);
        Matrix4f toGeo = new Matrix4f(toWorld).invert();
        if (AxolotlStackService.isChainLink(player.m_20202_(), player)) {
            reachForGround(model, player, toGeo, partialTick);
        }
        Player follower = AxolotlStackService.chainFollower(player);
        if (follower != null) {
            Vec3 grab = AxolotlChainPhysics.grabPoint(follower, partialTick);
            // Only the horizontal offset to the follower is kept, so the overhang below nudges the
            // target sideways and never up or down.
            Vec3 toFollower = follower.m_20318_(partialTick).m_82546_(grab).m_82542_(1.0, 0.0, 1.0);
            // Skips normalizing a near-zero vector when the follower stands directly over the grab
            // point.
            if (toFollower.m_82556_() > 1.0E-6) {
                grab = grab.m_82549_(toFollower.m_82541_()
                        .m_82490_(TIP_OVERHANG * AxolotlChainPhysics.scale(follower)));
            }
            aimTail(
                    model,
                    toGeo.transformPosition(
                            new Vector3f(
                                    (float)grab.f_82479_,
                                    (float)grab.f_82480_,
                                    (float)grab.f_82481_)));
        }
    }

    /**
     * Hands are spread on either side of the grab point along the body's right axis, derived from
     * the interpolated body yaw.
     */
    private static void reachForGround(FormGeoModel model, Player player, Matrix4f toGeo, float partialTick) {
        Vec3 grab = AxolotlChainPhysics.grabPoint(player, partialTick);
        float yaw = Mth.m_14189_(partialTick, player.f_20884_, player.f_20883_) * DEG_TO_RAD;
        Vec3 right = new Vec3(-Mth.m_14089_(yaw), 0.0, -Mth.m_14031_(yaw))
                .m_82490_(HAND_SPREAD * AxolotlChainPhysics.scale(player));
        reachArm(model, "bipedRightArm", toGeo, grab.m_82549_(right));
        reachArm(model, "bipedLeftArm", toGeo, grab.m_82546_(right));
    }

    /**
     * Rotates a root arm bone so it points at its world-space hand target, then slides it back along
     * the aim line (up to a limit) when the target is closer than the arm is long.
     */
    private static void reachArm(FormGeoModel model, String name, Matrix4f toGeo, Vec3 world) {
        model.getBone(name).ifPresent(bone -> {
            if (bone.getParent() != null) {
                return;
            }
            // The X position is subtracted while Y and Z are added, the same sign convention
            // restToPosed uses for a bone offset.
            Vector3f shoulder = new Vector3f(
                    bone.getPivotX() - bone.getPosX(),
                    bone.getPivotY() + bone.getPosY(),
                    bone.getPivotZ() + bone.getPosZ());
            Vector3f target = toGeo.transformPosition(
                    new Vector3f((float)world.f_82479_, (float)world.f_82480_, (float)world.f_82481_));
            Vector3f direction = target.sub(shoulder, new Vector3f());
            float distance = direction.length();
            // Skips a target sitting on the shoulder, where the direction could not be normalized.
            if (distance < 1.0E-3F) {
                return;
            }
            direction.div(distance);
            // The rest arm hangs along negative Y, so this rotation turns that axis onto the aim
            // direction.
            setRotation(bone, new Quaternionf().rotationTo(new Vector3f(0.0F, -1.0F, 0.0F), direction));
            // Slack is how much shorter the reach is than the arm, capped: distance 6 slides 2.3
            // back, distance 4 slides the 3.0 cap, and distance 9 gives negative slack and no
            // slide.
            float slack = Math.min(ARM_LENGTH - distance, MAX_ARM_SLIDE);
            if (slack > 0.0F) {
                Vector3f back = new Vector3f(direction).mul(-slack);
                bone.setPosX(bone.getPosX() - back.x);
                bone.setPosY(bone.getPosY() + back.y);
                bone.setPosZ(bone.getPosZ() + back.z);
            }
        });
    }

    private static void aimTail(FormGeoModel model, Vector3f targetGeo) {
        List<GeoBone> tail = tailChain(model);
        // At least two tail bones are needed, because the tip segment is copied from the one
        // before it.
        if (tail.size() < 2) {
            return;
        }
        GeoBone root = tail.get(0);
        // A root without a parent has no frame to convert the target into, so the tail is left as
        // is.
        if (root.getParent() == null) {
            return;
        }
        int count = tail.size();
        Vector3f[] segments = new Vector3f[count];
        float stretchable = 0.0F;
        // Each segment is the vector from a bone's pivot to its child's pivot, and their lengths
        // sum to the stretchable length.
        for (int i = 0; i < count - 1; i++) {
            segments[i] = pivot(tail.get(i + 1)).sub(pivot(tail.get(i)));
            stretchable += segments[i].length();
        }
        segments[count - 1] = new Vector3f(segments[count - 2]).mul(TIP_EXTENSION);
        float tip = segments[count - 1].length();
        if (stretchable < 1.0E-3F) {
            return;
        }
        // Each bone is rotated so its own segment lines up with its parent's, laying the whole
        // tail along segments[0]; the tip's segment is parallel to its parent's, so its rotation
        // comes out as none.
        for (int i = 1; i < count; i++) {
            setRotation(tail.get(i), new Quaternionf().rotationTo(
                    new Vector3f(segments[i]).normalize(),
                    new Vector3f(segments[i - 1]).normalize()));
        }
        // The target is moved into the frame of the root's parent as currently posed, the same
        // space the root's pivot is in.
        Vector3f target = new Matrix4f(restToPosed(root.getParent())).invert()
                .transformPosition(new Vector3f(targetGeo));
        Vector3f reach = target.sub(pivot(root));
        float distance = reach.length();
        if (distance < 1.0E-3F) {
            return;
        }
        setRotation(root, new Quaternionf().rotationTo(new Vector3f(segments[0]).normalize(), reach.normalize()));
        // Positions and scales are cleared on every tail bone so that only the root scale below
        // stretches the chain.
        for (GeoBone bone : tail) {
            bone.setPosX(0.0F);
            bone.setPosY(0.0F);
            bone.setPosZ(0.0F);
            bone.setScaleX(1.0F);
            bone.setScaleY(1.0F);
            bone.setScaleZ(1.0F);
        }
        // Example: segments of 4 and 4 plus a 7.28 tip give 15.28; a distance of 30 scales by
        // about 1.96, and 40 is clamped to 2.0.
        float stretch = Mth.m_14036_(distance / (stretchable + tip), MIN_STRETCH, MAX_STRETCH);
        root.setScaleY(stretch);
        root.setScaleZ(stretch);
    }

    /**
     * Collects tail_base if it exists, then tail_0, tail_1 and so on, stopping at the first
     * missing name or the first bone whose parent is not the previous bone; without tail_base,
     * tail_0 is taken with no parent check.
     */
    private static List<GeoBone> tailChain(FormGeoModel model) {
        List<GeoBone> chain = new ArrayList<>();
        model.getBone("tail_base").ifPresent(chain::add);
        for (int i = 0; ; i++) {
            GeoBone bone = model.getBone("tail_" + i).orElse(null);
            if (bone == null || !chain.isEmpty() && bone.getParent() != chain.get(chain.size() - 1)) {
                break;
            }
            chain.add(bone);
        }
        return chain;
    }

    private static Vector3f pivot(GeoBone bone) {
        return new Vector3f(bone.getPivotX(), bone.getPivotY(), bone.getPivotZ());
    }

    private static void setRotation(GeoBone bone, Quaternionf rotation) {
        // ZYX Euler angles match the Z, then Y, then X rotation order that restToPosed applies.
        Vector3f euler = new Matrix3f().rotation(rotation).getEulerAnglesZYX(new Vector3f());
        bone.setRotX(euler.x);
        bone.setRotY(euler.y);
        bone.setRotZ(euler.z);
    }

    /**
     * Chains every ancestor's offset, pivot rotation and scale from the top ancestor down to this
     * bone, mapping the bone's rest space to posed model space.
     */
    private static Matrix4f restToPosed(GeoBone bone) {
        List<GeoBone> chain = new ArrayList<>();
        for (GeoBone b = bone; b != null; b = b.getParent()) {
            chain.add(0, b);
        }
        Matrix4f matrix = new Matrix4f();
        for (GeoBone b : chain) {
            matrix.translate(-b.getPosX(), b.getPosY(), b.getPosZ())
                    .translate(b.getPivotX(), b.getPivotY(), b.getPivotZ())
                    .rotateZ(b.getRotZ()).rotateY(b.getRotY()).rotateX(b.getRotX())
                    .scale(b.getScaleX(), b.getScaleY(), b.getScaleZ())
                    .translate(-b.getPivotX(), -b.getPivotY(), -b.getPivotZ());
        }
        return matrix;
    }

    /**
     * Goes from the interpolated position through the form's width and height scales and the body
     * yaw, then both body transforms, then fixed flips and offsets, ending in a 1/16 scale to
     * model units.
     */
    static Matrix4f geoToWorld(Player player, FormGeoAnimatable animatable, float partialTick) {
        FormDefinition form = FormManager.current(player);
        Vec3 pos = player.m_20318_(partialTick);
        float bodyYaw = Mth.m_14189_(partialTick, player.f_20884_, player.f_20883_);
        Matrix4f matrix = new Matrix4f()
                .translation((float)pos.f_82479_, (float)pos.f_82480_, (float)pos.f_82481_)
                .scale(form.widthScale(), form.heightScale(), form.widthScale())
                .rotateY((180.0F - bodyYaw) * DEG_TO_RAD);
        applyBodyTransform(matrix, animatable.getExternalBodyTransform());
        applyBodyTransform(matrix, animatable.getBodyTransform());
        return matrix
                .scale(-1.0F, -1.0F, 1.0F)
                .scale(PLAYER_SCALE)
                .translate(0.0F, -1.501F, 0.0F)
                .rotateX((float) Math.PI)
                .translate(0.0F, -1.51F, 0.0F)
                .translate(-0.5F, -0.5F, -0.5F)
                .translate(0.5F, 0.51F, 0.5F)
                .scale(0.0625F);
    }

    private static void applyBodyTransform(Matrix4f matrix, BedrockAnimationPlayer.BodyTransform transform) {
        // A null or identity transform is skipped and leaves the matrix as it is.
        if (transform == null || transform.isIdentity()) {
            return;
        }
        // Rotations pivot about a point 0.7 above the translated origin, and the last step undoes
        // that lift.
        matrix.translate(transform.x(), transform.y() + 0.7F, transform.z())
                .rotateZ(transform.roll())
                .rotateY(transform.yaw())
                .rotateX(transform.pitch())
                .translate(0.0F, -0.7F, 0.0F);
    }

    private AxolotlChainPose() {
    }
}
