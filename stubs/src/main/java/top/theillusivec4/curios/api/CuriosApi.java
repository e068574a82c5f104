// Stand-in for Curios 5 (1.20.1).
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.*;

public class CuriosApi {
	static final Map<Item, ICurioItem> CURIOS = new HashMap<>();
	static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();
	public static void registerCurio(Item item, ICurioItem curio) { CURIOS.put(item, curio); }
	/**
	 * Every entity gets an inventory here, created on first call, whereas Curios returns an empty
	 * LazyOptional for entities lacking its capability.
	 */
	public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		ICuriosItemHandler handler = INVENTORIES.computeIfAbsent(entity, Inventory::new);
		return LazyOptional.of(() -> handler);
	}
	static final class Inventory implements ICuriosItemHandler {
		final LivingEntity entity;
		final Map<String, ItemStack> slots = new HashMap<>();
		Inventory(LivingEntity entity) { this.entity = entity; }
		public boolean isEquipped(Item item) { return slots.values().stream().anyMatch(s -> s.m_150930_(item)); }
		@Override
		public boolean equip(String identifier, ItemStack stack) {
			ICurioItem curio = stack.m_41619_() ? null : CURIOS.get(stack.m_41720_());
			if (!stack.m_41619_() && (curio == null || !curio.canEquip(new SlotContext(identifier, entity, 0, false, true), stack))) return false;
			slots.put(identifier, stack);
			return true;
		}
	}
}
