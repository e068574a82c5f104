// Stand-in for Forge 1.20.1.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;
import org.jetbrains.annotations.Nullable;

public interface ICapabilityProvider {
	<T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side);
	default <T> LazyOptional<T> getCapability(Capability<T> capability) { return getCapability(capability, null); }
}
