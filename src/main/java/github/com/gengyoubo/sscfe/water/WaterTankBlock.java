/*
 * A block backed by WaterTankBlockEntity, whose fluid tank is filled from the item that places it
 * and then worked by hand. On placement, the fluid handler that WaterItemStorage finds on the
 * stack passes its first tank's contents to the block entity's tank. On use, Forge's FluidUtil
 * tries to move fluid between the held item and the tank. If nothing moves, the player is told the
 * stored amount and the capacity.
 */
package github.com.gengyoubo.sscfe.water;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import org.jetbrains.annotations.Nullable;

public final class WaterTankBlock extends BaseEntityBlock {
    public WaterTankBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WaterTankBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity owner, ItemStack stack) {
        // Acts only when the block entity is a WaterTankBlockEntity; a stack with no handler
        // leaves the tank untouched.
        if (level.m_7702_(pos) instanceof WaterTankBlockEntity tank) {
            IFluidHandlerItem source = WaterItemStorage.handler(stack);
            if (source != null) {
                // Only tank 0 of the item is read, and a copy of its FluidStack is passed to the
                // block's tank with EXECUTE.
                tank.tank().fill(source.getFluidInTank(0).copy(), IFluidHandler.FluidAction.EXECUTE);
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof WaterTankBlockEntity tank)) {
            return InteractionResult.PASS;
        }
        // Transfer and message run only when f_46443_ is false, and the message is sent only when
        // FluidUtil reports no interaction.
        if (!level.f_46443_ && !FluidUtil.interactWithFluidHandler(player, hand, tank.tank())) {
            player.m_5661_(Component.m_237110_("tooltip.sscfe.water_storage", tank.tank().getFluidAmount(), tank.tank().getCapacity()), true);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
