/*
 * Gives a water-holding item a single-tank fluid handler whose only state is an integer in the
 * stack's tag, so every amount is read back from the tag. Items expose it as their fluid
 * capability. The static helpers find that handler, read the amount for bars and tooltips, and
 * pick up a water source block on right-click. fill is capped by the free room and drain by the
 * stored amount, and both write the tag only when executing.
 */
package github.com.gengyoubo.sscfe.water;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import org.jetbrains.annotations.Nullable;

/** Water kept in the stack's own tag, up to the capacity; shared by both water items. */
public final class WaterItemStorage implements ICapabilityProvider, IFluidHandlerItem {
    private static final String TAG = "Water";
    /** Vanilla's block reach, so water is picked up from where a bucket would take it. */
    private static final double REACH = 4.5D;
    private final ItemStack container;
    private final int capacity;
    /**
     * One LazyOptional per handler, handed out for every request for the item fluid capability.
     */
    private final LazyOptional<IFluidHandlerItem> self = LazyOptional.of(() -> this);

    public WaterItemStorage(ItemStack container, int capacity) {
        this.container = container; this.capacity = capacity;
    }

    @Nullable
    public static IFluidHandlerItem handler(ItemStack stack) {
        // Returns null when the stack offers no item fluid handler, such as a stack of another
        // item.
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
    }

    /**
     * A stack with no tag, or a tag without the key, reads as 0.
     */
    public static int amount(ItemStack stack) { return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128451_(TAG); }
    /**
     * Scales the amount to the 13-pixel item bar: 500 of 1000 gives round(6.5) = 7.
     */
    public static int barWidth(ItemStack stack, int capacity) { return Math.round(13.0F * amount(stack) / capacity); }

    public static void tooltip(ItemStack stack, int capacity, List<Component> tooltip) {
        tooltip.add(Component.m_237110_("tooltip.sscfe.water_storage", amount(stack), capacity));
    }

    /** Takes one bucket from the water source the player aims at, as a bucket does, when it fits. */
    public static InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        IFluidHandlerItem storage = handler(stack);
        Vec3 eye = player.m_146892_();
        // The trace hits block outlines and stops only at source fluid blocks, so flowing water is
        // passed through, as with a bucket.
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20252_(1.0F).m_82490_(REACH)),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.SOURCE_ONLY, player));
        BlockPos pos = hit.m_82425_();
        FluidState fluid = level.m_6425_(pos);
        // One bucket is 1000 mB, and the simulated fill must take all of it, or nothing is taken.
        FluidStack bucket = new FluidStack(Fluids.f_76193_, 1000);
        // Any failed check returns pass with the stack unchanged: no handler, no block hit, a
        // flowing or non-water fluid, a waterlogged block rather than a liquid block, a position
        // the player may not interact with, or less than 1000 mB of room.
        if (storage == null || hit.m_6662_() != HitResult.Type.BLOCK || !fluid.m_76170_() || fluid.m_76152_() != Fluids.f_76193_
                || !(level.m_8055_(pos).m_60734_() instanceof LiquidBlock)
                || !level.m_7966_(player, pos) || storage.fill(bucket, FluidAction.SIMULATE) < 1000) {
            return InteractionResultHolder.m_19098_(stack);
        }
        // Only the server removes the source and fills the tag. The returned result is success on
        // the client and consume on the server.
        if (!level.f_46443_) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
            storage.fill(bucket, FluidAction.EXECUTE);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        return capability == ForgeCapabilities.FLUID_HANDLER_ITEM ? self.cast() : LazyOptional.empty();
    }
    @Override public ItemStack getContainer() { return container; }
    @Override public int getTanks() { return 1; }
    /**
     * Always reports water, with an amount of 0 when empty rather than an empty stack.
     */
    @Override public FluidStack getFluidInTank(int tank) { return new FluidStack(Fluids.f_76193_, amount(container)); }
    @Override public int getTankCapacity(int tank) { return capacity; }
    @Override public boolean isFluidValid(int tank, FluidStack stack) { return stack.getFluid() == Fluids.f_76193_; }
    /**
     * Apart from the water check, the offered stack only supplies the amount to drain.
     */
    @Override public FluidStack drain(FluidStack resource, FluidAction action) { return isFluidValid(0, resource) ? drain(resource.getAmount(), action) : FluidStack.EMPTY; }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // For example, capacity 4000 holding 3500 and offered 1000 fills 500; any other fluid
        // fills 0.
        int filled = isFluidValid(0, resource) ? Math.min(capacity - amount(container), resource.getAmount()) : 0;
        // Simulate only computes the amount. On execute with a positive amount, the tag is created
        // if absent and written.
        if (action.execute() && filled > 0) container.m_41784_().m_128405_(TAG, amount(container) + filled);
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        // Clamped between 0 and the stored amount, so a negative request drains nothing.
        int drained = Math.max(0, Math.min(amount(container), maxDrain));
        if (action.execute() && drained > 0) container.m_41784_().m_128405_(TAG, amount(container) - drained);
        // Returns water even when 0 is drained, which callers see as an empty stack.
        return new FluidStack(Fluids.f_76193_, drained);
    }
}
