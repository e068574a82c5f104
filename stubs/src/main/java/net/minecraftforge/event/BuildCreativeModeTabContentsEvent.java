// Stand-in for Forge 1.20.1.
package net.minecraftforge.event;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
	final CreativeModeTab tab;
	final ResourceKey<CreativeModeTab> key;
	public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> key) { this.tab = tab; this.key = key; }
	public ResourceKey<CreativeModeTab> getTabKey() { return key; }
	/**
	 * No tab visibility is kept; every item just goes into the tab's list.
	 */
	public void accept(ItemLike item) { tab.items().add(new ItemStack(item)); }
	public void accept(Supplier<? extends ItemLike> item) { accept(item.get()); }
}
