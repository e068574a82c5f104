// Stand-in for Forge 1.20.1.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);
	final Fluid fluid;
	int amount;
	public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
	public Fluid getFluid() { return isEmpty() ? Fluids.f_76191_ : fluid; }
	public int getAmount() { return isEmpty() ? 0 : amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean isEmpty() { return fluid == Fluids.f_76191_ || amount <= 0; }
	/**
	 * Compares only the fluid, where Forge also requires equal NBT tags, which this stub never
	 * carries.
	 */
	public boolean isFluidEqual(FluidStack other) { return getFluid() == other.getFluid(); }
	public FluidStack copy() { return new FluidStack(getFluid(), getAmount()); }
	public CompoundTag writeToNBT(CompoundTag tag) {
		tag.m_128359_("FluidName", ForgeRegistries.FLUIDS.getKey(getFluid()).toString());
		tag.m_128405_("Amount", getAmount());
		return tag;
	}
	public static FluidStack loadFluidStackFromNBT(CompoundTag tag) {
		Fluid fluid = tag.m_128441_("FluidName") ? ForgeRegistries.FLUIDS.getValue(new ResourceLocation(tag.m_128461_("FluidName"))) : null;
		return fluid == null ? EMPTY : new FluidStack(fluid, tag.m_128451_("Amount"));
	}
}
