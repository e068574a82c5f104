package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.init.ModWaterContent;
import github.com.gengyoubo.sscfe.water.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

class WaterStorageTest {
    static final BlockPos BELOW = new BlockPos(0, 63, 0);

    static int use(ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        return WaterItemStorage.amount(stack);
    }

    @Test
    void waterItemsTakeSourcesTheyFaceUpToCapacity() {
        ServerLevel level = world();
        ServerPlayer player = player(level, null, 0.5, 0.5);
        player.xRot = 90.0F;
        ItemStack moisturizer = new ItemStack(ModWaterContent.MOISTURIZER.get());
        level.m_7731_(BELOW, Blocks.WATER.m_49966_(), 3);
        assertEquals(1000, use(player, moisturizer));
        assertTrue(level.m_8055_(BELOW).m_60795_());
        assertEquals(1000, use(player, moisturizer));
        for (var state : List.of(Blocks.STONE.m_49966_(), Blocks.LAVA.m_49966_(), Blocks.WATER.flowing())) {
            level.m_7731_(BELOW, state, 3);
            assertEquals(1000, use(player, moisturizer));
        }
        assertEquals(0, WaterItemStorage.handler(moisturizer).fill(new FluidStack(Fluids.f_76195_, 500), FluidAction.EXECUTE));
        assertEquals(2000, WaterItemStorage.handler(moisturizer).fill(new FluidStack(Fluids.f_76193_, 5000), FluidAction.EXECUTE));
        level.m_7731_(BELOW, Blocks.WATER.m_49966_(), 3);
        assertEquals(3000, use(player, moisturizer));
        assertFalse(level.m_8055_(BELOW).m_60795_());
        ItemStack tank = new ItemStack(ModWaterContent.LARGE_WATER_TANK_ITEM.get());
        assertEquals(1000, use(player, tank));
        List<Component> tooltip = new ArrayList<>();
        tank.m_41720_().m_7373_(tank, level, tooltip, TooltipFlag.NORMAL);
        assertEquals("tooltip.sscfe.water_storage", tooltip.get(0).getKey());
        assertArrayEquals(new Object[] {1000, 32000}, tooltip.get(0).getArgs());
        assertEquals(ChatFormatting.YELLOW, tooltip.get(1).getStyle());
        assertTrue(tank.m_41720_().m_142522_(tank));
        assertEquals(List.of(0, 13, 0x3498DB), List.of(tank.m_41720_().m_142158_(tank), moisturizer.m_41720_().m_142158_(moisturizer), tank.m_41720_().m_142159_(tank)));
        assertFalse(tank.m_41720_().m_142522_(new ItemStack(ModWaterContent.LARGE_WATER_TANK_ITEM.get())));
    }

    @Test
    void tankBlockKeepsItsWaterAndTradesWithFluidContainers() {
        ServerLevel level = world();
        ServerPlayer player = player(level, null, 0.5, 0.5);
        ItemStack item = new ItemStack(ModWaterContent.LARGE_WATER_TANK_ITEM.get());
        WaterItemStorage.handler(item).fill(new FluidStack(Fluids.f_76193_, 5000), FluidAction.EXECUTE);
        player.m_21008_(InteractionHand.MAIN_HAND, item);
        BlockHitResult floor = new BlockHitResult(new Vec3(2.5, 64, 2.5), Direction.UP, new BlockPos(2, 63, 2), false);
        item.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, floor));
        BlockPos pos = new BlockPos(2, 64, 2);
        WaterTankBlockEntity tank = (WaterTankBlockEntity) level.m_7702_(pos);
        assertEquals(5000, tank.tank().getFluidAmount());
        BlockHitResult hit = new BlockHitResult(new Vec3(2.5, 65, 2.5), Direction.UP, pos, false);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModWaterContent.MOISTURIZER.get()));
        level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, hit);
        assertEquals(List.of(3000, 2000), List.of(WaterItemStorage.amount(player.m_21205_()), tank.tank().getFluidAmount()));
        level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, hit);
        assertEquals(5000, tank.tank().getFluidAmount());
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, hit);
        assertArrayEquals(new Object[] {5000, 32000}, player.messages.get(0).getArgs());
        WaterTankBlockEntity loaded = new WaterTankBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(tank.saveWithoutMetadata());
        assertEquals(5000, loaded.tank().getFluidAmount());
        level.destroyBlock(pos, true);
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity drop && drop.getItem().m_150930_(ModWaterContent.LARGE_WATER_TANK_ITEM.get())));
    }
}
