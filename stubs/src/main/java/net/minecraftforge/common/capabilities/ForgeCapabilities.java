// Stand-in for Forge 1.20.1.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.*;

public class ForgeCapabilities {
	public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM = new Capability<>("fluid_handler_item");
}
