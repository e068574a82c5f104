// Stand-in for Curios 5 (1.20.1).
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.*;

public interface ICuriosItemHandler {
	boolean isEquipped(Item item);
	boolean equip(String identifier, ItemStack stack);
}
