/*
 * Draws a vanilla saddle model on final-form, saddled spider players and moves their riders onto
 * it. While the spider is rendered, capture() must be called first to record the current pose and
 * normal matrices. Then the Post render handler uses them once to draw the saddle and stores a
 * Seat, which holds the saddle top relative to the spider's render origin, a sway rotation and a
 * timestamp. The Pre render handler for a linked rider reads that Seat to shift and tilt the
 * rider. So the spider must be drawn before its rider in the same frame. Every map is weakly keyed
 * by player.
 */
package github.com.gengyoubo.sscfe.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import github.com.gengyoubo.sscfe.interaction.SpiderSaddleService;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Renders the vanilla saddle on saddled spiders in their final form. */
@Mod.EventBusSubscriber(modid = "sscfe", value = Dist.CLIENT)
public final class SpiderSaddleRenderer {
    public static final String ABDOMEN_BONE = "tail_0";
    private static final ResourceLocation SADDLE =
            ResourceLocation.withDefaultNamespace("textures/entity/pig/pig_saddle.png");
    /**
     * Positions are in model pixels. CENTER minus PIVOT is (-0.5, -1, 3) pixels, which is
     * (-0.03125, -0.0625, 0.1875) blocks after dividing by 16.
     */
    private static final float PIVOT_X = 0.5F, PIVOT_Y = 14.34337F, PIVOT_Z = -7.65039F;
    private static final float CUBE_PITCH = 80.0F;
    private static final float CENTER_X = 0.0F, CENTER_Y = 13.34337F, CENTER_Z = -4.65039F;
    private static final float SCALE_WIDTH = 1.0F, SCALE_THICKNESS = 1.125F, SCALE_LENGTH = 0.6875F;
    private static final Map<Player, Matrix4f> POSES = new WeakHashMap<>();
    private static final Map<Player, Matrix3f> NORMALS = new WeakHashMap<>();
    /**
     * Vertical gap in blocks between the seat point and the rider's feet; it is also the height of
     * the sway pivot above the feet.
     */
    private static final double RIDER_DROP = 0.72D;
    private static final Map<Player, Seat> SEATS = new WeakHashMap<>();
    private static ModelPart saddle;

    private SpiderSaddleRenderer() {}

    /**
     * Does nothing unless the player is a final-form spider that has a saddle. The matrices are
     * copied because the pose stack keeps changing after this call.
     */
    public static void capture(Player spider, PoseStack pose) {
        if (spider == null || !SpiderSaddleService.isSpiderFinal(spider)
                || !SpiderSaddleService.hasSaddle(spider)) return;
        POSES.put(spider, new Matrix4f(pose.m_85850_().m_252922_()));
        NORMALS.put(spider, new Matrix3f(pose.m_85850_().m_252943_()));
    }

    @SubscribeEvent
    public static void render(RenderPlayerEvent.Post event) {
        Player spider = event.getEntity();
        // Removing the entries means a capture is used for one frame only; with no capture this
        // frame, neither the saddle nor the Seat is updated.
        Matrix4f captured = POSES.remove(spider);
        Matrix3f normal = NORMALS.remove(spider);
        if (captured == null || normal == null) return;

        // The saddle part comes from the "body" part of a baked vanilla layer and is resolved
        // once, on first use.
        if (saddle == null)
            saddle = Minecraft.m_91087_().m_167973_()
                    .m_171103_(ModelLayers.f_171160_).m_171324_("body");

        PoseStack pose = event.getPoseStack();
        // Copied before the push: the entity's render-origin frame, used later to express the
        // saddle cube in spider-relative space.
        Matrix4f entityFrame = new Matrix4f(pose.m_85850_().m_252922_());
        pose.m_85836_();
        pose.m_85850_().m_252922_().set(captured);
        pose.m_85850_().m_252943_().set(normal);
        // Model pixels divided by 16 give blocks.
        pose.m_252880_(PIVOT_X / 16.0F, PIVOT_Y / 16.0F, PIVOT_Z / 16.0F);
        pose.m_252781_(Axis.f_252529_.m_252977_(CUBE_PITCH));
        // From the cube's pivot to its center
        pose.m_252880_((CENTER_X - PIVOT_X) / 16.0F, (CENTER_Y - PIVOT_Y) / 16.0F, (CENTER_Z - PIVOT_Z) / 16.0F);

        // invert() changes entityFrame itself, which is fine because it is a private copy;
        // inverse(entity) times current maps cube space into the spider's frame.
        Matrix4f toSpider = entityFrame.invert().mul(pose.m_85850_().m_252922_(), new Matrix4f());
        // Five pixels along the cube's -Z gives the saddle top, in blocks from the spider's
        // origin.
        Vector4f top = toSpider.transform(new Vector4f(0.0F, 0.0F, -5.0F / 16.0F, 1.0F));
        // Body yaw blended between the previous and the current tick, so the rest pose in sway()
        // follows the rendered body.
        float bodyYaw = Mth.m_14189_(event.getPartialTick(), spider.f_20884_, spider.f_20883_);
        SEATS.put(spider, new Seat(new Vec3(top.x, top.y, top.z),
                sway(toSpider, bodyYaw), System.nanoTime()));

        pose.m_252781_(Axis.f_252529_.m_252977_(90.0F));
        pose.m_85841_(SCALE_WIDTH, SCALE_THICKNESS, SCALE_LENGTH);
        // The part is shared, so its position and pitch are set on every draw and not kept from an
        // earlier state.
        saddle.m_104227_(0.0F, -3.0F, 2.0F);
        saddle.f_104203_ = (float) (Math.PI / 2.0);
        saddle.m_104301_(pose,
                event.getMultiBufferSource().m_6299_(RenderType.m_110458_(SADDLE)),
                event.getPackedLight(), OverlayTexture.f_118083_);
        // Pops the push above, so the player's own rendering state is restored.
        pose.m_85849_();
    }

    /** Rotation from the cube's rest orientation to its current one; none beyond 35 degrees. */
    private static Quaternionf sway(Matrix4f cubeToSpider, float bodyYaw) {
        // Builds unit axes of the cube now and a rest frame tilted CUBE_PITCH from up toward the
        // body's forward direction; delta = now times restᵀ. For example, at yaw 0, forward is
        // (0,0,1) and ry is about (0, 0.174, 0.985).
        Matrix3f current = new Matrix3f();
        cubeToSpider.get3x3(current);
        Vector3f cx = current.getColumn(0, new Vector3f()).normalize();
        Vector3f cy = current.getColumn(1, new Vector3f()).normalize();
        Vector3f cz = current.getColumn(2, new Vector3f()).normalize();
        Vector3f up = new Vector3f(0.0F, 1.0F, 0.0F);
        double yaw = Math.toRadians(bodyYaw);
        Vector3f forward = new Vector3f((float) -Math.sin(yaw), 0.0F, (float) Math.cos(yaw));
        float along = Math.signum(new Vector3f(cy.x, 0.0F, cy.z).dot(forward));
        // When cy has no horizontal part along forward, signum gives 0, so +1 is used to keep the
        // rest frame non-degenerate.
        if (along == 0.0F) along = 1.0F;
        float pitch = (float) Math.toRadians(CUBE_PITCH);
        Vector3f ry = new Vector3f(up).mul((float) Math.cos(pitch))
                .add(new Vector3f(forward).mul(along * (float) Math.sin(pitch)));
        Vector3f rz = new Vector3f(up).mul((float) -Math.sin(pitch))
                .add(new Vector3f(forward).mul(along * (float) Math.cos(pitch)));
        Vector3f rx = new Vector3f(ry).cross(rz);
        // Matches the rest frame's handedness to the current one so a mirrored pose is not read as
        // a large rotation.
        if (new Vector3f(cy).cross(cz).dot(cx) < 0.0F) rx.negate();
        Matrix3f now = new Matrix3f().setColumn(0, cx).setColumn(1, cy).setColumn(2, cz);
        Matrix3f rest = new Matrix3f().setColumn(0, rx).setColumn(1, ry).setColumn(2, rz);
        Quaternionf delta = now.mul(rest.transpose()).getNormalizedRotation(new Quaternionf());
        return delta.angle() < Math.toRadians(35.0D) ? delta : new Quaternionf();
    }

    /**
     * Returns null when this spider has never stored a Seat.
     */
    public static Vec3 animatedSeat(Player spider) {
        Seat seat = SEATS.get(spider);
        return seat == null ? null : seat.offset();
    }

    /**
     * Returns NaN when no Seat exists.
     */
    public static double swayDegrees(Player spider) {
        Seat seat = SEATS.get(spider);
        return seat == null ? Double.NaN : Math.toDegrees(seat.sway().angle());
    }

    /**
     * Runs at highest priority so the shift is applied before other Pre handlers draw.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void moveRider(RenderPlayerEvent.Pre event) {
        Player rider = event.getEntity();
        if (!(rider.m_20202_() instanceof Player spider)
                || !SpiderSaddleService.isSaddleLink(spider, rider)) return;
        Seat seat = SEATS.get(spider);
        // Seats older than 250,000,000 ns (0.25 s) are ignored, so a spider that is no longer
        // being rendered stops moving its rider.
        if (seat == null || System.nanoTime() - seat.time() > 250_000_000L) return;

        float partial = event.getPartialTick();
        // Target feet position is the spider's interpolated position plus the seat offset, lowered
        // by RIDER_DROP; the pose is then moved by the gap from the rider's own interpolated
        // position.
        Vec3 target = spider.m_20318_(partial).m_82549_(seat.offset()).m_82492_(0.0D, RIDER_DROP, 0.0D);
        Vec3 delta = target.m_82546_(rider.m_20318_(partial));
        PoseStack pose = event.getPoseStack();
        pose.m_85837_(delta.f_82479_, delta.f_82480_, delta.f_82481_);
        // Sway the rider around a point RIDER_DROP above its feet
        pose.m_85837_(0.0D, RIDER_DROP, 0.0D);
        pose.m_252781_(seat.sway());
        pose.m_85837_(0.0D, -RIDER_DROP, 0.0D);
    }

    private record Seat(Vec3 offset, Quaternionf sway, long time) {}
}
