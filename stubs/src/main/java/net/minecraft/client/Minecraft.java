// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	static final Minecraft INSTANCE = new Minecraft();
	public Player f_91074_;
	public HitResult f_91077_;
	public Object f_91080_;
	public Level f_91073_;
	public final MouseHandler mouseHandler = new MouseHandler(this);
	final KeyMapping keyUse = new KeyMapping("key.use", KeyConflictContext.IN_GAME, InputConstants.Type.MOUSE, -2, "key.categories.gameplay");
	final ResourceManager resourceManager = new ResourceManager();
	final EntityModelSet entityModels = new EntityModelSet();
	public static Minecraft m_91087_() { return INSTANCE; }
	public ResourceManager m_91098_() { return resourceManager; }
	public EntityModelSet m_167973_() { return entityModels; }
	/**
	 * Unlike the game, block hits are never used on their block, and entity and item use skip the
	 * game mode.
	 */
	public void startUseItem() {
		for (InteractionHand hand : InteractionHand.values()) {
			InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(1, keyUse, hand);
			if (MinecraftForge.EVENT_BUS.post(event)) {
				if (event.shouldSwingHand()) f_91074_.swing(hand);
				return;
			}
			if (f_91077_ instanceof EntityHitResult hit && f_91074_.interactOn(hit.m_82443_(), hand).consumesAction()) return;
			if (!f_91074_.m_21120_(hand).m_41619_() && f_91074_.m_21120_(hand).m_41720_().m_7203_(f_91073_, f_91074_, hand).getResult().consumesAction()) return;
		}
	}
	/**
	 * Posts only the tick events; the game's tick also runs the world.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
