// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	final List<ServerLevel> levels = new ArrayList<>();
	final RecipeManager recipes = new RecipeManager();
	public boolean pvp = true;
	public RecipeManager getRecipeManager() { return recipes; }
	public ServerLevel createLevel(String dimension) {
		ServerLevel level = new ServerLevel(this, ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation(dimension)));
		levels.add(level);
		return level;
	}
	/**
	 * Only posts tick events and ticks levels; the game's server tick does far more.
	 */
	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerLevel level : List.copyOf(levels)) level.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
