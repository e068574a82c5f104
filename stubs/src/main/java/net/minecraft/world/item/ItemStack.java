// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import org.jetbrains.annotations.Nullable;

public class ItemStack implements ICapabilityProvider {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	final Item item;
	int count;
	CompoundTag tag;
	final ICapabilityProvider capabilities;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
		// Capabilities come only from the item's own provider, built with a null tag, while Forge
		// also gathers attached capabilities through events.
		capabilities = this.item == null ? null : this.item.initCapabilities(this, null);
	}
	public boolean m_41619_() { return item == null || count <= 0; }
	/**
	 * An empty stack gives null here, whereas Minecraft returns the air item.
	 */
	public Item m_41720_() { return m_41619_() ? null : item; }
	public boolean m_150930_(Item other) { return m_41720_() == other; }
	public int getCount() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41774_(int amount) { count -= amount; }
	public int m_41779_() { return m_41619_() ? 0 : item.m_8105_(this); }
	@Nullable public CompoundTag m_41783_() { return tag; }
	public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.m_6426_();
		return copy;
	}
	public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
		return capabilities == null || m_41619_() ? LazyOptional.empty() : capabilities.getCapability(capability, side);
	}
	public String toString() { return count + " " + (item == null ? "air" : net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(item)) + (tag == null ? "" : " " + tag); }
}
