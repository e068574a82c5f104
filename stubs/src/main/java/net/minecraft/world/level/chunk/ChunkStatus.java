// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
	public static final ChunkStatus f_62326_ = new ChunkStatus();
}
