// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Entity> PLAYER = register("player", 0.6F, 1.8F);
	public static final EntityType<Entity> AXOLOTL = register("axolotl", 0.75F, 0.42F);
	public static final EntityType<Entity> SPIDER = register("spider", 1.4F, 0.9F);
	public static final EntityType<Entity> ARROW = register("arrow", 0.5F, 0.5F);
	public static final EntityType<Entity> ITEM = register("item", 0.25F, 0.25F);
	final float width;
	final float height;
	private EntityType(float width, float height) { this.width = width; this.height = height; }
	private static EntityType<Entity> register(String id, float width, float height) {
		EntityType<Entity> type = new EntityType<>(width, height);
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
		return type;
	}
}
