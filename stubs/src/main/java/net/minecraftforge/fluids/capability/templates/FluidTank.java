// Stand-in for Forge 1.20.1.
package net.minecraftforge.fluids.capability.templates;

import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Forge's FluidTank also has setFluid, setCapacity, getSpace and isEmpty, which this stub lacks,
 * and its contents keep NBT tags that this stub drops.
 */
public class FluidTank implements IFluidHandler {
	protected final Predicate<FluidStack> validator;
	protected FluidStack fluid = FluidStack.EMPTY;
	protected int capacity;
	public FluidTank(int capacity) { this(capacity, e -> true); }
	public FluidTank(int capacity, Predicate<FluidStack> validator) { this.capacity = capacity; this.validator = validator; }
	public FluidStack getFluid() { return fluid; }
	public int getFluidAmount() { return fluid.getAmount(); }
	public int getCapacity() { return capacity; }
	public boolean isFluidValid(FluidStack stack) { return validator.test(stack); }
	protected void onContentsChanged() {}
	public FluidTank readFromNBT(CompoundTag tag) { fluid = FluidStack.loadFluidStackFromNBT(tag); return this; }
	public CompoundTag writeToNBT(CompoundTag tag) { fluid.writeToNBT(tag); return tag; }
	public int getTanks() { return 1; }
	public FluidStack getFluidInTank(int tank) { return fluid; }
	public int getTankCapacity(int tank) { return capacity; }
	public boolean isFluidValid(int tank, FluidStack stack) { return isFluidValid(stack); }
	@Override
	public int fill(FluidStack resource, FluidAction action) {
		if (resource.isEmpty() || !isFluidValid(resource) || !fluid.isEmpty() && !fluid.isFluidEqual(resource)) return 0;
		int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
		if (action.execute() && filled > 0) {
			fluid = new FluidStack(resource.getFluid(), fluid.getAmount() + filled);
			onContentsChanged();
		}
		return filled;
	}
	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		return resource.isEmpty() || !resource.isFluidEqual(fluid) ? FluidStack.EMPTY : drain(resource.getAmount(), action);
	}
	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		int drained = Math.min(fluid.getAmount(), maxDrain);
		if (drained <= 0) return FluidStack.EMPTY;
		FluidStack out = new FluidStack(fluid.getFluid(), drained);
		if (action.execute()) {
			fluid = new FluidStack(fluid.getFluid(), fluid.getAmount() - drained);
			onContentsChanged();
		}
		return out;
	}
}
