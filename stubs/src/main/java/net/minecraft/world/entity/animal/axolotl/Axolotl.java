// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Axolotl extends Mob {
	public Axolotl(Level level) { super(EntityType.AXOLOTL, level); }
}
