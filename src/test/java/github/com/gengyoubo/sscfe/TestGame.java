/*
 * Supplies every test with fresh worlds and players from the one shared HOST. world() names each
 * level from a counter, so every call gets a new name, and lays a 17 by 17 stone floor at y 63.
 * player() joins at y 64 on that floor, marks the player on the ground, and sets a
 * shape-shifter-curse form when one is given. ticks advances the host that many times.
 */
package github.com.gengyoubo.sscfe;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.Blocks;
import net.onixary.shapeShifterCurseForge.form.FormManager;
import standin.Host;

/** Worlds and players in the stand-in host, after the mod has loaded as Forge loads it. */
public final class TestGame {
    public static final Host HOST = Host.get();
    private static int worlds;

    private TestGame() {}

    /** A fresh world with a stone floor at y 63 from -8 to 8. */
    public static ServerLevel world() {
        ServerLevel level = HOST.server.createLevel("test_" + worlds++);
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) level.m_7731_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_(), 3);
        return level;
    }

    /** A player on the floor at (x, z), in the base mod's form of that path when given. */
    public static ServerPlayer player(ServerLevel level, String form, double x, double z) {
        ServerPlayer player = HOST.join(level, x, 64, z);
        player.onGround = true;
        if (form != null) FormManager.setForm(player, ResourceLocation.fromNamespaceAndPath("shape-shifter-curse", form));
        return player;
    }

    public static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("sscfe", path); }

    public static void ticks(int count) { for (int i = 0; i < count; i++) HOST.tick(); }
}
