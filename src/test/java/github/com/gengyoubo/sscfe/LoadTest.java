package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.interaction.AxolotlStackAccess;
import github.com.gengyoubo.sscfe.weapon.LowGravityArrow;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadingRegistersContentListenersAndMixins() {
        ServerPlayer player = player(world(), null, 0, 0);
        assertTrue(ModList.get().isLoaded("sscfe"));
        for (String item : List.of("compound_kinetic_crossbow", "edible_moondust", "floating_moondust", "lightweight_core", "spider_saddle", "large_water_tank", "moisturizer")) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(id(item)), item);
        }
        assertTrue(ForgeRegistries.BLOCKS.containsKey(id("large_water_tank")) && ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(id("large_water_tank")));
        assertTrue(ForgeRegistries.ENCHANTMENTS.containsKey(id("moon_lightweight")) && ForgeRegistries.ENCHANTMENTS.containsKey(id("moon_adaptation")));
        assertEquals(5, ForgeRegistries.RECIPE_SERIALIZERS.getKeys().stream().filter(k -> k.m_135827_().equals("sscfe")).count());
        assertEquals(5, HOST.server.getRecipeManager().recipes().size());
        assertTrue(NetworkRegistry.channels().containsKey(id("form_interaction")) && NetworkRegistry.channels().containsKey(id("water_curse")));
        assertEquals(10, HOST.subscribers.size());
        assertInstanceOf(AxolotlStackAccess.class, player);
        assertInstanceOf(LowGravityArrow.class, new Arrow(player.m_9236_(), player));
    }
}
