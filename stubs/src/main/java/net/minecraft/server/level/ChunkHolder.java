// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

public final class ChunkHolder {
    public static final ChunkLoadingFailure UNLOADED = new ChunkLoadingFailure() {};
    private ChunkHolder() {}
    public interface ChunkLoadingFailure {}
}
