// Stand-in for Forge 1.20.1.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
	int getTanks();
	FluidStack getFluidInTank(int tank);
	int getTankCapacity(int tank);
	boolean isFluidValid(int tank, FluidStack stack);
	int fill(FluidStack resource, FluidAction action);
	FluidStack drain(FluidStack resource, FluidAction action);
	FluidStack drain(int maxDrain, FluidAction action);
	enum FluidAction {
		EXECUTE, SIMULATE;
		/**
		 * Forge's enum also has simulate(); this stub offers only execute().
		 */
		public boolean execute() { return this == EXECUTE; }
	}
}
