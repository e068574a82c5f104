/*
 * Keeps a block's water in a 32000-unit FluidTank that accepts only stacks of Fluids.f_76193_ and
 * calls m_6596_ whenever its contents change. The tank is written to and read from the "Tank" key
 * of the block's saved tag, after the superclass has handled its own data. tank() hands out this
 * same instance, so outside changes still pass the validator and trigger the callback.
 */
package github.com.gengyoubo.sscfe.water;

import github.com.gengyoubo.sscfe.init.ModWaterContent;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.capability.templates.FluidTank;

/** Holds the large tank's water and saves it with the block. */
public final class WaterTankBlockEntity extends BlockEntity {
    public static final int CAPACITY = 32000;

    private final FluidTank tank = new FluidTank(CAPACITY, stack -> stack.getFluid() == Fluids.f_76193_) {
        @Override
        protected void onContentsChanged() {
            m_6596_();
        }
    };

    public WaterTankBlockEntity(BlockPos pos, BlockState state) {
        super(ModWaterContent.LARGE_WATER_TANK_ENTITY.get(), pos, state);
    }

    public FluidTank tank() {
        return tank;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        tank.readFromNBT(tag.m_128469_("Tank"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Tank", tank.writeToNBT(new CompoundTag()));
    }
}
