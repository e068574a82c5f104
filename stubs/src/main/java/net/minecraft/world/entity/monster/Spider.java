// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Spider extends Mob {
	public Spider(Level level) { super(EntityType.SPIDER, level); }
}
