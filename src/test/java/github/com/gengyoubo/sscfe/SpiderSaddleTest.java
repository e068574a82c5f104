package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import github.com.gengyoubo.sscfe.client.SpiderSaddleRenderer;
import github.com.gengyoubo.sscfe.init.ModInteractionContent;
import github.com.gengyoubo.sscfe.interaction.SpiderSaddleService;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.onixary.shapeShifterCurseForge.client.render.*;
import net.onixary.shapeShifterCurseForge.form.FormManager;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.cache.object.GeoBone;
import top.theillusivec4.curios.api.CuriosApi;

class SpiderSaddleTest {
    static boolean saddle(ServerPlayer player, boolean on) {
        return CuriosApi.getCuriosInventory(player).orElse(null).equip("back", on ? new ItemStack(ModInteractionContent.SPIDER_SADDLE.get()) : ItemStack.f_41583_);
    }

    @Test
    void humanoidRidesASaddledSpiderUntilTheSpiderStopsQualifying() {
        ServerLevel level = world();
        ServerPlayer spider = player(level, "spider_3", 0.5, 0.5), rider = player(level, null, 2.5, 0.5);
        assertFalse(saddle(rider, true));
        assertTrue(saddle(spider, true));
        assertEquals(InteractionResult.PASS, rider.interactOn(spider, InteractionHand.OFF_HAND));
        assertEquals(InteractionResult.SUCCESS, rider.interactOn(spider, InteractionHand.MAIN_HAND));
        assertSame(spider, rider.m_20202_());
        assertEquals(List.of("message.sscfe.spider_saddle.mounted", "message.sscfe.spider_saddle.carrier"), List.of(rider.messages.get(0).getKey(), spider.messages.get(0).getKey()));
        spider.f_20883_ = 90.0F;
        HOST.tick();
        assertEquals(0.0, SpiderSaddleService.seatPosition(spider).m_82557_(rider.m_20182_()), 1e-9);
        assertEquals(90.0F, rider.f_20883_);
        saddle(spider, false);
        HOST.tick();
        assertNull(rider.m_20202_());
    }

    @Test
    void mountsAreRefusedForUnfitRidersAndCarriers() {
        ServerLevel level = world();
        ServerPlayer spider = player(level, "spider_3", 0.5, 0.5), bare = player(level, "spider_3", 4.5, 4.5);
        saddle(spider, true);
        List<ServerPlayer> refused = new ArrayList<>(List.of(player(level, "axolotl_3", 1.5, 0.5), player(level, "spider_3", 1.5, 0.5)));
        ServerPlayer sneaking = player(level, null, 1.5, 0.5);
        sneaking.shiftKeyDown = true;
        refused.add(sneaking);
        for (ServerPlayer rider : refused) assertEquals(InteractionResult.PASS, rider.interactOn(spider, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.PASS, player(level, null, 4.5, 3.5).interactOn(bare, InteractionHand.MAIN_HAND));
        ServerPlayer first = player(level, null, 1.5, 1.5);
        assertEquals(InteractionResult.SUCCESS, first.interactOn(spider, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.PASS, player(level, null, 1.5, 1.5).interactOn(spider, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.PASS, first.interactOn(bare, InteractionHand.MAIN_HAND));
        FormManager.setForm(spider, ResourceLocation.fromNamespaceAndPath("shape-shifter-curse", "spider_2"));
        HOST.tick();
        assertNull(first.m_20202_());
    }

    @Test
    void saddleIsDrawnOnTheAbdomenAndTheRiderFollowsTheSeat() {
        ServerLevel level = world();
        ServerPlayer spider = player(level, "spider_3", 0.5, 0.5), rider = player(level, null, 1.5, 0.5);
        saddle(spider, true);
        rider.interactOn(spider, InteractionHand.MAIN_HAND);
        FormGeoModel model = new FormGeoModel();
        model.addBone(new GeoBone(null, "tail_0"));
        PoseStack pose = new PoseStack();
        pose.m_252880_(0.0F, 0.5F, -0.5F);
        new FormGeoRenderer(model).render(new FormGeoAnimatable(spider), 1.0F, pose, (x, y, z) -> {});
        List<Vector3f> drawn = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(spider, 1.0F, new PoseStack(), type -> (x, y, z) -> drawn.add(new Vector3f((float) x, (float) y, (float) z)), 0));
        assertEquals(1, drawn.size());
        assertNotNull(SpiderSaddleRenderer.animatedSeat(spider));
        assertFalse(Double.isNaN(SpiderSaddleRenderer.swayDegrees(spider)));
        PoseStack riderPose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(rider, 1.0F, riderPose, type -> null, 0));
        assertNotEquals(0.0F, riderPose.m_85850_().m_252922_().m32());
    }
}
