// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public record ChunkAccess(ChunkPos pos) {}
