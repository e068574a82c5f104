// Stand-in for Forge 1.20.1.
package net.minecraftforge.fluids;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public class FluidUtil {
	public static FluidStack tryFluidTransfer(IFluidHandler destination, IFluidHandler source, int maxAmount, boolean doTransfer) {
		FluidStack available = source.drain(maxAmount, FluidAction.SIMULATE);
		int accepted = available.isEmpty() ? 0 : destination.fill(available, FluidAction.SIMULATE);
		if (accepted <= 0) return FluidStack.EMPTY;
		if (doTransfer) destination.fill(source.drain(accepted, FluidAction.EXECUTE), FluidAction.EXECUTE);
		return new FluidStack(available.getFluid(), accepted);
	}
	/**
	 * Unlike Forge, which plays the fluid's fill or empty sound on a transfer, this stub moves the
	 * fluid without any sound.
	 */
	public static boolean interactWithFluidHandler(Player player, InteractionHand hand, IFluidHandler handler) {
		ItemStack held = player.m_21120_(hand);
		ItemStack one = held.m_41777_();
		one.m_41764_(1);
		IFluidHandlerItem item = one.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
		if (item == null || tryFluidTransfer(item, handler, Integer.MAX_VALUE, true).isEmpty() && tryFluidTransfer(handler, item, Integer.MAX_VALUE, true).isEmpty()) return false;
		if (held.getCount() == 1) player.m_21008_(hand, item.getContainer());
		else { held.m_41774_(1); player.inventory.add(item.getContainer()); }
		return true;
	}
}
