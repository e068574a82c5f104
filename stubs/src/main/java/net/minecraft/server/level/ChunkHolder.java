// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

public class ChunkHolder {
	public static final ChunkLoadingFailure UNLOADED = new ChunkLoadingFailure() {};
	public interface ChunkLoadingFailure {}
}
