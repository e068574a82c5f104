package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.client.SscfeClientConfig;
import github.com.gengyoubo.sscfe.interaction.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.onixary.shapeShifterCurseForge.client.render.*;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import software.bernie.geckolib.cache.object.GeoBone;

class AxolotlTest {
    /** Holds the key, aims at the target and presses use, as the local player. */
    static void press(int key, ServerPlayer user, Player target) {
        HOST.control(user);
        Minecraft.m_91087_().f_91077_ = new EntityHitResult(target);
        KeyMapping.set(key, true);
        Minecraft.m_91087_().startUseItem();
        KeyMapping.set(key, false);
    }

    static byte mode(Player player) { return ((AxolotlStackAccess) player).sscfe$linkMode(); }

    @Test
    void stackKeyPutsTheUserOnTheTargetsBackUntilSomeoneSneaks() {
        ServerLevel level = world();
        ServerPlayer carrier = player(level, "axolotl_3", 0.5, 0.5), user = player(level, "axolotl_2", 1.5, 0.5);
        press(GLFW.GLFW_KEY_G, user, carrier);
        assertFalse(user.swinging);
        assertSame(carrier, user.m_20202_());
        assertEquals(AxolotlStackAccess.STACK, mode(user));
        assertEquals("message.sscfe.axolotl_stack.joined", user.messages.get(0).getKey());
        assertEquals("message.sscfe.axolotl_stack.carrier", carrier.messages.get(0).getKey());
        carrier.f_20883_ = 90.0F;
        HOST.tick();
        assertEquals(0.0, AxolotlStackService.passengerPosition(carrier).m_82557_(user.m_20182_()), 1e-9);
        assertEquals(List.of(Pose.SWIMMING, Pose.SWIMMING), List.of(carrier.m_20089_(), user.m_20089_()));
        carrier.shiftKeyDown = true;
        HOST.tick();
        assertTrue(user.m_20202_() == null && mode(user) == AxolotlStackAccess.NONE);
    }

    @Test
    void stackJoinsAreRefusedForTheWrongPlayersAndPastEight() {
        ServerLevel level = world();
        ServerPlayer root = player(level, "axolotl_3", 0.5, 0.5);
        assertFalse(AxolotlStackService.tryStack(player(level, null, 1.5, 0.5), root));
        assertFalse(AxolotlStackService.tryStack(player(level, "axolotl_3", 1.5, 0.5), player(level, "spider_3", 1, 1)));
        assertFalse(AxolotlStackService.tryStack(player(level, "axolotl_3", 7.5, 7.5), root));
        ServerPlayer sneaking = player(level, "axolotl_3", 1.5, 0.5);
        sneaking.shiftKeyDown = true;
        assertFalse(AxolotlStackService.tryStack(sneaking, root));
        List<ServerPlayer> stack = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            stack.add(player(level, "axolotl_3", 1.0, 0.5));
            assertTrue(AxolotlStackService.tryStack(stack.get(i - 1), root), "player " + i);
        }
        assertFalse(AxolotlStackService.tryStack(player(level, "axolotl_3", 1.0, 0.5), root));
        assertFalse(AxolotlStackService.tryChain(player(level, "axolotl_3", 1.0, 0.5), stack.get(2)));
        assertFalse(AxolotlStackService.tryStack(stack.get(3), root));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(stack.get(6)));
        assertNull(stack.get(6).m_20202_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(stack.get(5), level.m_46472_(), level.m_46472_()));
        assertNull(stack.get(5).m_20202_());
        stack.get(0).m_6469_(level.m_269111_().generic(), 100.0F);
        assertTrue(stack.get(0).m_20202_() == null && stack.get(1).m_20202_() == null);
    }

    @Test
    void chainKeyLinksAFollowerThatTrailsTheFrontOnTheGround() {
        ServerLevel level = world();
        ServerPlayer front = player(level, "axolotl_3", 0.5, 0.5), follower = player(level, "axolotl_2", 0.5, -1.0);
        press(GLFW.GLFW_KEY_H, follower, front);
        assertEquals(AxolotlStackAccess.CHAIN, mode(follower));
        assertEquals("message.sscfe.axolotl_chain.front", front.messages.get(0).getKey());
        HOST.tick();
        Vec3 offset = follower.m_20182_().m_82546_(front.m_20182_());
        assertTrue(offset.f_82481_ < -1.6 && offset.f_82481_ > -3.2 && Math.abs(offset.f_82479_) < 0.3, offset.toString());
        assertEquals(64.0, follower.m_20186_(), 1e-6);
        assertEquals(0.0F, follower.f_20883_, 1e-3);
        assertEquals("axolotl_3_crawling_idle", FormAnimationSystem.select(front).animation());
        assertEquals("axolotl_2_crawling_idle_new", FormAnimationSystem.select(follower).animation());
        assertEquals("original_shifter_idle", FormAnimationSystem.select(player(level, null, 5, 5)).animation());
        ResourceLocation legacy = new ResourceLocation("shape-shifter-curse", "player_animation/axolotl_3_crawling_idle.json");
        assertEquals("player_animation/new/axolotl_3_crawling_idle.json", FormAnimationSystem.preferredResource("axolotl_3_crawling_idle", legacy).m_135815_());
        assertSame(legacy, FormAnimationSystem.preferredResource("missing", legacy));
        SscfeClientConfig.PREFER_NEW_ANIMATIONS.set(false);
        assertSame(legacy, FormAnimationSystem.preferredResource("axolotl_3_crawling_idle", legacy));
        SscfeClientConfig.PREFER_NEW_ANIMATIONS.set(true);
    }

    @Test
    void chainPosesArmsOfTheFollowerAndTheTailOfTheFront() {
        ServerLevel level = world();
        ServerPlayer front = player(level, "axolotl_3", 0.5, 0.5), follower = player(level, "axolotl_3", 0.5, -1.5);
        assertTrue(AxolotlStackService.tryChain(follower, front));
        HOST.tick();
        FormGeoModel model = new FormGeoModel();
        GeoBone body = model.addBone(new GeoBone(null, "body")), tail = model.addBone(new GeoBone(body, "tail_base"));
        model.addBone(new GeoBone(model.addBone(new GeoBone(tail, "tail_0")), "tail_1")).updatePivot(0, 4, 12);
        model.getBone("tail_0").get().updatePivot(0, 4, 8);
        tail.updatePivot(0, 4, 4);
        GeoBone arm = model.addBone(new GeoBone(null, "bipedRightArm"));
        arm.updatePivot(-5, 22, 0);
        FormGeoRenderer renderer = new FormGeoRenderer(model);
        FormGeoAnimatable preview = new FormGeoAnimatable(front);
        preview.inventoryPreview = true;
        renderer.render(preview, 1.0F, new com.mojang.blaze3d.vertex.PoseStack(), (x, y, z) -> {});
        assertEquals(List.of(0.0F, 1.0F), List.of(tail.getRotX(), tail.getScaleY()));
        renderer.render(new FormGeoAnimatable(front), 1.0F, new com.mojang.blaze3d.vertex.PoseStack(), (x, y, z) -> {});
        assertTrue(tail.getRotX() != 0.0F && tail.getScaleY() != 1.0F);
        assertEquals(0.0F, arm.getRotX());
        renderer.render(new FormGeoAnimatable(follower), 1.0F, new com.mojang.blaze3d.vertex.PoseStack(), (x, y, z) -> {});
        assertTrue(arm.getRotX() != 0.0F || arm.getRotZ() != 0.0F);
    }
}
