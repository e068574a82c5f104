/*
 * Runs whole-game checks on worlds and players from TestGame: what the mod registers at load,
 * switching to the catgirl form, how same-species mobs react when a form player is hurt, and the
 * compound kinetic crossbow. The crossbow tests share one static world, shooter and item. Each
 * shoot call re-equips the main hand and finds the fired arrow by comparing the world's entity
 * count before and after the second use.
 */
package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.form.CatgirlForm;
import github.com.gengyoubo.sscfe.init.ModWeaponContent;
import github.com.gengyoubo.sscfe.interaction.AxolotlStackAccess;
import github.com.gengyoubo.sscfe.weapon.LowGravityArrow;
import java.util.List;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.onixary.shapeShifterCurseForge.form.FormManager;
import net.onixary.shapeShifterCurseForge.registry.ModCreativeModeTabs;
import org.junit.jupiter.api.Test;

/** Loading, the crossbow, form defence and the catgirl form. */
class GameTest {
    @Test
    void loadingRegistersContentListenersAndMixins() {
        ServerPlayer player = player(world(), null, 0, 0);
        // count() returns long, so the first two expectations are written 7L and 2L. List.equals
        // compares boxed values, and a Long never equals an Integer.
        assertEquals(List.of(7L, 2L, 5, 2), List.of(ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals("sscfe")).count(),
                ForgeRegistries.ENCHANTMENTS.getKeys().stream().filter(k -> k.m_135827_().equals("sscfe")).count(),
                HOST.server.getRecipeManager().recipes().size(), NetworkRegistry.channels().size()));
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(id("large_water_tank")));
        // A player and a plain vanilla Arrow both being instances of the mod's interfaces shows
        // the mixins were applied.
        assertInstanceOf(AxolotlStackAccess.class, player);
        assertInstanceOf(LowGravityArrow.class, new Arrow(player.m_9236_(), player));
    }

    @Test
    void catgirlFormIsRegisteredAndSelectable() {
        ServerPlayer player = player(world(), null, 0, 0);
        FormManager.setForm(player, CatgirlForm.ID);
        assertEquals(CatgirlForm.ID, FormManager.current(player).id());
    }

    @Test
    void sameSpeciesMobsNearAHurtFormPlayerTurnOnItsLivingAttacker() {
        ServerLevel level = world();
        Spider attacker = new Spider(level), kin = new Spider(level);
        Axolotl near = new Axolotl(level), far = new Axolotl(level), lazy = new Axolotl(level);
        for (var mob : List.of(attacker, kin, near, far, lazy)) {
            mob.m_6034_(1, 64, 1);
            level.m_7967_(mob);
        }
        far.m_6034_(30, 64, 0);
        lazy.noAi = true;
        near.m_6274_().m_21879_(MemoryModuleType.f_26370_, "walk");
        ServerPlayer axolotl = player(level, "axolotl_3", 0, 0), spider = player(level, "spider_3", 0, 0);
        // The first two hits must provoke nothing: a zero-damage hit on the axolotl-form player,
        // then a hit on the spider-form player from near. Afterwards kin still has no target and
        // near has no f_26372_ memory.
        axolotl.m_6469_(level.m_269111_().mobAttack(attacker), 0.0F);
        axolotl.f_19802_ = 0;
        spider.m_6469_(level.m_269111_().mobAttack(near), 2.0F);
        assertNull(kin.getTarget());
        assertFalse(near.m_6274_().getMemory(MemoryModuleType.f_26372_).isPresent());
        // Both players now take real hits from attacker. near, in range with AI on, records
        // attacker and swaps its f_26370_ memory for the fight activity. far, 30 blocks off on x,
        // and lazy, with noAi, stay unchanged. kin turns on attacker, while attacker does not
        // target itself.
        axolotl.m_6469_(level.m_269111_().mobAttack(attacker), 2.0F);
        spider.f_19802_ = 0;
        spider.m_6469_(level.m_269111_().mobAttack(attacker), 2.0F);
        assertSame(attacker, near.m_6274_().getMemory(MemoryModuleType.f_26372_).get());
        assertTrue(near.m_6274_().getMemory(MemoryModuleType.f_26370_).isEmpty() && near.m_6274_().activity.equals("fight"));
        assertTrue(far.m_6274_().getMemory(MemoryModuleType.f_26372_).isEmpty() && lazy.m_6274_().getMemory(MemoryModuleType.f_26372_).isEmpty());
        assertSame(attacker, kin.getTarget());
        assertNull(attacker.getTarget());
    }

    static final ServerLevel LEVEL = world();
    static final ServerPlayer SHOOTER = player(LEVEL, null, 0, 0);
    static final Item KINETIC = ModWeaponContent.COMPOUND_KINETIC_CROSSBOW.get();

    /** Draws the crossbow for the ticks and lets go, then uses it again: the arrow shot, if it was loaded. */
    static AbstractArrow shoot(ItemStack crossbow, int ticks) {
        SHOOTER.m_21008_(InteractionHand.MAIN_HAND, crossbow);
        crossbow.m_41720_().m_7203_(LEVEL, SHOOTER, InteractionHand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) SHOOTER.tick();
        SHOOTER.releaseUsingItem();
        // The second use-and-release fires only if the draw loaded the crossbow. The new arrow is
        // read at the old list size, which relies on LEVEL.entities() appending new entities at
        // the end; no new entity gives null.
        int before = LEVEL.entities().size();
        crossbow.m_41720_().m_7203_(LEVEL, SHOOTER, InteractionHand.MAIN_HAND);
        SHOOTER.releaseUsingItem();
        return LEVEL.entities().size() > before ? (AbstractArrow) LEVEL.entities().get(before) : null;
    }

    static boolean light(AbstractArrow arrow) { return ((LowGravityArrow) arrow).sscfe$isLowGravity(); }

    @Test
    void compoundCrossbowChargesInTwentyTicksAndShootsStrongLowGravityArrows() {
        assertEquals(930, KINETIC.getMaxDamage());
        // The item must appear in SSC_ITEMS and in no other creative tab.
        assertTrue(ForgeRegistries.CREATIVE_MODE_TABS.getValues().stream().allMatch(tab -> tab.items().stream().anyMatch(s -> s.m_150930_(KINETIC)) == (tab == ModCreativeModeTabs.SSC_ITEMS.get())));
        // The kinetic crossbow is still unloaded after 19 ticks but loads within 40. The vanilla
        // crossbow needs 25: 24 ticks leave it empty.
        assertNull(shoot(new ItemStack(KINETIC), 19));
        AbstractArrow kinetic = shoot(new ItemStack(KINETIC), 40);
        assertNull(shoot(new ItemStack(Items.CROSSBOW), 24));
        AbstractArrow plain = shoot(new ItemStack(Items.CROSSBOW), 25);
        assertEquals(List.of(2.5, true, 2.0, false), List.of(kinetic.m_36789_(), light(kinetic), plain.m_36789_(), light(plain)));
        kinetic.tick();
        plain.tick();
        // After one tick, the low-gravity arrow's vertical velocity is 0.0125 above the plain
        // arrow's, so it sinks less.
        assertEquals(0.0125, kinetic.getDeltaMovement().f_82480_ - plain.getDeltaMovement().f_82480_, 1e-6);
        Arrow loaded = new Arrow(LEVEL, SHOOTER), reloaded = new Arrow(LEVEL, SHOOTER);
        // Saving and loading carries the flag both ways: a kinetic arrow's tag sets it, and a
        // plain arrow's tag clears a flag set true beforehand.
        loaded.load(kinetic.saveWithoutId(new CompoundTag()));
        ((LowGravityArrow) reloaded).sscfe$setLowGravity(true);
        reloaded.load(plain.saveWithoutId(new CompoundTag()));
        assertTrue(light(loaded) && !light(reloaded));
    }

    @Test
    void itemPropertiesFollowDrawAndLoad() {
        ItemStack crossbow = new ItemStack(KINETIC);
        SHOOTER.m_21008_(InteractionHand.MAIN_HAND, crossbow);
        SHOOTER.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42688_));
        crossbow.m_41720_().m_7203_(LEVEL, SHOOTER, InteractionHand.MAIN_HAND);
        for (int tick = 1; tick <= 20; tick++) {
            SHOOTER.tick();
            if (tick == 20) SHOOTER.releaseUsingItem();
            // Only ticks 10 and 20 are checked, and at tick 20 the release happens before the
            // check.
            if (tick % 10 > 0) continue;
            float[] values = new float[4];
            for (int i = 0; i < 4; i++) values[i] = ItemProperties.getProperty(KINETIC, new ResourceLocation(List.of("pull", "pulling", "charged", "firework").get(i))).unclampedCall(crossbow, LEVEL, SHOOTER, 0);
            // Halfway through the twenty-tick draw, pull is 0.5 and pulling is 1. After the
            // release, both are 0 and charged and firework are 1.
            assertArrayEquals(tick == 10 ? new float[] {0.5F, 1, 0, 0} : new float[] {0, 0, 1, 1}, values);
        }
    }
}
