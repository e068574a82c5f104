/*
 * Drives players riding players through key bindings, the stack service, Forge events, Curios and
 * the form renderer, with a fresh world per test. press makes the user the controlled client
 * player, aims at the target and triggers use while the key is held. mode reads the link state the
 * mixin adds to players. The tests cover who may join a stack, chain or saddle, where riders sit
 * after the next server tick, what breaks a link, and how follower, tail and saddle are posed when
 * rendered.
 */
package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static github.com.gengyoubo.sscfe.interaction.AxolotlStackService.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import github.com.gengyoubo.sscfe.client.SpiderSaddleRenderer;
import github.com.gengyoubo.sscfe.client.SscfeClientConfig;
import github.com.gengyoubo.sscfe.init.ModInteractionContent;
import github.com.gengyoubo.sscfe.interaction.AxolotlStackAccess;
import github.com.gengyoubo.sscfe.interaction.SpiderSaddleService;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.onixary.shapeShifterCurseForge.client.render.*;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import software.bernie.geckolib.cache.object.GeoBone;
import top.theillusivec4.curios.api.CuriosApi;

/** Players riding players: axolotl stacks and chains, and the spider saddle. */
class RidingTest {
    /** Holds the key, aims at the target and presses use, as the local player. */
    static void press(int key, ServerPlayer user, Player target) {
        HOST.control(user);
        Minecraft.m_91087_().f_91077_ = new EntityHitResult(target);
        KeyMapping.set(key, true);
        Minecraft.m_91087_().startUseItem();
        // Releasing the key afterwards keeps it from staying held into later calls.
        KeyMapping.set(key, false);
    }

    static byte mode(Player player) { return ((AxolotlStackAccess) player).sscfe$linkMode(); }

    @Test
    void stackKeyPutsTheUserOnTheTargetsBackUntilSomeoneSneaks() {
        ServerLevel level = world();
        ServerPlayer carrier = player(level, "axolotl_3", 0.5, 0.5), user = player(level, "axolotl_2", 1.5, 0.5);
        press(GLFW.GLFW_KEY_G, user, carrier);
        // The press is taken by the stack instead of a swing, and the user now rides the carrier
        // in STACK mode.
        assertTrue(!user.swinging && user.m_20202_() == carrier && mode(user) == AxolotlStackAccess.STACK);
        assertEquals(List.of("message.sscfe.axolotl_stack.joined", "message.sscfe.axolotl_stack.carrier"), List.of(user.messages.get(0).getKey(), carrier.messages.get(0).getKey()));
        carrier.f_20883_ = 90.0F;
        HOST.tick();
        // After one tick with the carrier's f_20883_ at 90, the user sits exactly at
        // passengerPosition(carrier), and both players are in the swimming pose.
        assertEquals(0.0, passengerPosition(carrier).m_82557_(user.m_20182_()), 1e-9);
        assertTrue(carrier.m_20089_() == Pose.SWIMMING && user.m_20089_() == Pose.SWIMMING);
        carrier.shiftKeyDown = true;
        HOST.tick();
        // A sneak by the carrier ends the stack on the next tick and resets the user's mode to
        // NONE.
        assertTrue(user.m_20202_() == null && mode(user) == AxolotlStackAccess.NONE);
    }

    @Test
    void stacksRefuseUnfitPlayersMixedLinksAndANinthPlayerAndDropLeavers() {
        ServerLevel level = world();
        ServerPlayer root = player(level, "axolotl_3", 0.5, 0.5), sneaking = player(level, "axolotl_3", 1, 0.5);
        sneaking.shiftKeyDown = true;
        // Three joiners are refused: a player with no form, one standing at (7, 7) away from the
        // root, and one who is sneaking.
        assertFalse(tryStack(player(level, null, 1, 0.5), root) || tryStack(player(level, "axolotl_3", 7, 7), root) || tryStack(sneaking, root));
        List<ServerPlayer> stack = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            stack.add(player(level, "axolotl_3", 1, 0.5));
            // Seven joiners succeed, making eight players with the root. The next join is refused,
            // and so is a chain onto a stack member.
            assertTrue(tryStack(stack.get(i), root));
        }
        assertFalse(tryStack(player(level, "axolotl_3", 1, 0.5), root) || tryChain(player(level, "axolotl_3", 1, 0.5), stack.get(2)));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(stack.get(6)));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(stack.get(5), null, null));
        stack.get(0).m_6469_(level.m_269111_().generic(), 100.0F);
        // After a logout, a dimension change and 100 damage to member 0, members 6, 5, 1 and 0 are
        // all unmounted.
        for (int i : new int[] {6, 5, 1, 0}) assertNull(stack.get(i).m_20202_());
    }

    @Test
    void chainKeyLinksAFollowerThatTrailsTheFrontOnTheGroundAndAnimatesIt() {
        ServerLevel level = world();
        ServerPlayer front = player(level, "axolotl_3", 0.5, 0.5), follower = player(level, "axolotl_2", 0.5, -1.0);
        press(GLFW.GLFW_KEY_H, follower, front);
        assertEquals(AxolotlStackAccess.CHAIN, mode(follower));
        assertEquals("message.sscfe.axolotl_chain.front", front.messages.get(0).getKey());
        HOST.tick();
        Vec3 offset = follower.m_20182_().m_82546_(front.m_20182_());
        // The follower starts 1.5 behind the front. It ends 1.6 to 3.2 behind on z, within 0.3 on
        // x, at the same height, with f_20883_ near 0.
        assertTrue(offset.f_82481_ < -1.6 && offset.f_82481_ > -3.2 && Math.abs(offset.f_82479_) < 0.3 && offset.f_82480_ == 0.0 && Math.abs(follower.f_20883_) < 1e-3, offset.toString());
        assertEquals(List.of("axolotl_3_crawling_idle", "axolotl_2_crawling_idle_new"),
                List.of(front, follower).stream().map(p -> FormAnimationSystem.select(p).animation()).toList());
        ResourceLocation legacy = new ResourceLocation("legacy");
        // With the preference on, a name that has a new animation resolves under
        // player_animation/new, and a missing name falls back to the given legacy location. With
        // it off, legacy is returned; it is switched back on for later tests.
        assertEquals("player_animation/new/axolotl_3_crawling_idle.json", FormAnimationSystem.preferredResource("axolotl_3_crawling_idle", legacy).m_135815_());
        assertSame(legacy, FormAnimationSystem.preferredResource("missing", legacy));
        SscfeClientConfig.PREFER_NEW_ANIMATIONS.set(false);
        assertSame(legacy, FormAnimationSystem.preferredResource("axolotl_3_crawling_idle", legacy));
        SscfeClientConfig.PREFER_NEW_ANIMATIONS.set(true);
    }

    @Test
    void chainPosesTheFollowersArmsAndTheFrontsTailOnlyInTheWorld() {
        ServerLevel level = world();
        ServerPlayer front = player(level, "axolotl_3", 0.5, 0.5), follower = player(level, "axolotl_3", 0.5, -1.5);
        assertTrue(tryChain(follower, front));
        HOST.tick();
        FormGeoModel model = new FormGeoModel();
        GeoBone tail = model.addBone(new GeoBone(model.addBone(new GeoBone(null, "body")), "tail_base")), arm = model.addBone(new GeoBone(null, "bipedRightArm"));
        model.addBone(new GeoBone(model.addBone(new GeoBone(tail, "tail_0")), "tail_1")).updatePivot(0, 4, 12);
        model.getBone("tail_0").get().updatePivot(0, 4, 8);
        tail.updatePivot(0, 4, 4);
        arm.updatePivot(-5, 22, 0);
        FormGeoAnimatable preview = new FormGeoAnimatable(front);
        preview.inventoryPreview = true;
        for (FormGeoAnimatable animatable : List.of(preview, new FormGeoAnimatable(player(level, "axolotl_3", 4, 4)), new FormGeoAnimatable(front))) {
            new FormGeoRenderer(model).render(animatable, 1.0F, new PoseStack(), (x, y, z) -> {});
            // Of three renders (an inventory preview of the front, an unlinked player, and the
            // front in the world), only the last bends and scales the tail.
            assertEquals(animatable.getPlayer() == front && !animatable.inventoryPreview, tail.getRotX() != 0.0F && tail.getScaleY() != 1.0F);
        }
        assertEquals(0.0F, arm.getRotX());
        new FormGeoRenderer(model).render(new FormGeoAnimatable(follower), 1.0F, new PoseStack(), (x, y, z) -> {});
        // The arm stays unrotated until the follower itself is rendered.
        assertTrue(arm.getRotX() != 0.0F || arm.getRotZ() != 0.0F);
    }

    static boolean saddle(ServerPlayer player, boolean on) {
        // Puts the saddle, or an empty stack to remove it, in the back slot and returns whether
        // Curios accepted it.
        return CuriosApi.getCuriosInventory(player).orElse(null).equip("back", on ? new ItemStack(ModInteractionContent.SPIDER_SADDLE.get()) : ItemStack.f_41583_);
    }

    @Test
    void onlyAHumanoidRidesASaddledSpiderAndOnlyUntilTheSaddleComesOff() {
        ServerLevel level = world();
        ServerPlayer spider = player(level, "spider_3", 0.5, 0.5), bare = player(level, "spider_3", 4.5, 4.5), rider = player(level, null, 2.5, 0.5), sneaking = player(level, null, 1, 0);
        // The rider with no form cannot wear the saddle, while the spider-form player can.
        assertTrue(!saddle(rider, true) && saddle(spider, true));
        sneaking.shiftKeyDown = true;
        // Another spider form, an axolotl form and a sneaking human all get PASS when using the
        // saddled spider.
        for (ServerPlayer unfit : List.of(player(level, "axolotl_3", 1, 0), player(level, "spider_3", 1, 0), sneaking)) assertEquals(PASS, unfit.interactOn(spider, MAIN_HAND));
        assertEquals(List.of(PASS, PASS, SUCCESS, PASS), List.of(rider.interactOn(bare, MAIN_HAND), rider.interactOn(spider, OFF_HAND),
                rider.interactOn(spider, MAIN_HAND), player(level, null, 1, 1).interactOn(spider, MAIN_HAND)));
        assertSame(spider, rider.m_20202_());
        assertEquals(List.of("message.sscfe.spider_saddle.mounted", "message.sscfe.spider_saddle.carrier"), List.of(rider.messages.get(0).getKey(), spider.messages.get(0).getKey()));
        spider.f_20883_ = 90.0F;
        HOST.tick();
        // On the next tick the rider sits exactly at seatPosition(spider) and copies its 90-degree
        // f_20883_.
        assertEquals(0.0, SpiderSaddleService.seatPosition(spider).m_82557_(rider.m_20182_()), 1e-9);
        assertEquals(90.0F, rider.f_20883_);
        saddle(spider, false);
        // Removing the saddle drops the rider on the next tick, while the spider logging out drops
        // a remounted rider at once.
        HOST.tick();
        assertNull(rider.m_20202_());
        saddle(spider, true);
        rider.interactOn(spider, MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(spider));
        assertNull(rider.m_20202_());
    }

    @Test
    void saddleIsDrawnOnTheAbdomenAndTheRiderMovesOntoItsSeat() {
        ServerLevel level = world();
        ServerPlayer spider = player(level, "spider_3", 0.5, 0.5), rider = player(level, null, 1.5, 0.5);
        saddle(spider, true);
        rider.interactOn(spider, MAIN_HAND);
        FormGeoModel model = new FormGeoModel();
        model.addBone(new GeoBone(null, "tail_0"));
        PoseStack abdomen = new PoseStack();
        // The abdomen pose is moved before the spider is rendered, with a tail_0 bone in the
        // model. The Post event then draws the saddle through exactly one vertex call.
        abdomen.m_252880_(0.0F, 0.5F, -0.5F);
        new FormGeoRenderer(model).render(new FormGeoAnimatable(spider), 1.0F, abdomen, (x, y, z) -> {});
        List<Double> drawn = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(spider, 1.0F, new PoseStack(), type -> (x, y, z) -> drawn.add(z), 0));
        assertTrue(drawn.size() == 1 && SpiderSaddleRenderer.animatedSeat(spider) != null && !Double.isNaN(SpiderSaddleRenderer.swayDegrees(spider)));
        PoseStack riderPose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(rider, 1.0F, riderPose, type -> null, 0));
        // The Pre event on the rider changes the m32 entry of its pose matrix, showing the rider
        // was moved for the seat.
        assertNotEquals(0.0F, riderPose.m_85850_().m_252922_().m32());
    }
}
