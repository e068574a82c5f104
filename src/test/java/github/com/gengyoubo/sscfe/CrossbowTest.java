package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.init.ModWeaponContent;
import github.com.gengyoubo.sscfe.weapon.LowGravityArrow;
import java.util.List;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;
import net.onixary.shapeShifterCurseForge.registry.ModCreativeModeTabs;
import org.junit.jupiter.api.Test;

class CrossbowTest {
    static final ServerLevel LEVEL = world();
    static final ServerPlayer SHOOTER = player(LEVEL, null, 0, 0);
    static final Item KINETIC = ModWeaponContent.COMPOUND_KINETIC_CROSSBOW.get();

    /** Draws the crossbow for the ticks, lets go, then uses it again; the arrow shot, if any. */
    static AbstractArrow shoot(ItemStack crossbow, int ticks) {
        SHOOTER.m_21008_(InteractionHand.MAIN_HAND, crossbow);
        crossbow.m_41720_().m_7203_(LEVEL, SHOOTER, InteractionHand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) SHOOTER.tick();
        SHOOTER.releaseUsingItem();
        int before = LEVEL.entities().size();
        crossbow.m_41720_().m_7203_(LEVEL, SHOOTER, InteractionHand.MAIN_HAND);
        SHOOTER.releaseUsingItem();
        return LEVEL.entities().size() == before ? null : (AbstractArrow) LEVEL.entities().get(before);
    }

    @Test
    void compoundCrossbowChargesInTwentyTicksAndShootsStrongLowGravityArrows() {
        assertEquals(930, KINETIC.getMaxDamage());
        assertTrue(ForgeRegistries.CREATIVE_MODE_TABS.getValues().stream().allMatch(tab -> tab.items().stream().anyMatch(s -> s.m_150930_(KINETIC))
                == (tab == ModCreativeModeTabs.SSC_ITEMS.get())));
        assertEquals(List.of(20, 25), List.of(CrossbowItem.m_40939_(new ItemStack(KINETIC)), CrossbowItem.m_40939_(new ItemStack(Items.CROSSBOW))));
        assertNull(shoot(new ItemStack(KINETIC), 19));
        AbstractArrow kinetic = shoot(new ItemStack(KINETIC), 20);
        assertEquals(2.5, kinetic.m_36789_(), 1e-9);
        assertTrue(((LowGravityArrow) kinetic).sscfe$isLowGravity());
        assertNull(shoot(new ItemStack(Items.CROSSBOW), 24));
        AbstractArrow plain = shoot(new ItemStack(Items.CROSSBOW), 25);
        assertEquals(2.0, plain.m_36789_(), 1e-9);
        assertFalse(((LowGravityArrow) plain).sscfe$isLowGravity());
    }

    @Test
    void lowGravityFlagSoftensEachTicksFallAndIsSaved() {
        Arrow light = new Arrow(LEVEL, SHOOTER), heavy = new Arrow(LEVEL, SHOOTER);
        ((LowGravityArrow) light).sscfe$setLowGravity(true);
        light.tick();
        heavy.tick();
        assertEquals(0.0125, light.getDeltaMovement().f_82480_ - heavy.getDeltaMovement().f_82480_, 1e-6);
        Arrow loaded = new Arrow(LEVEL, SHOOTER), plain = new Arrow(LEVEL, SHOOTER);
        loaded.load(light.saveWithoutId(new CompoundTag()));
        ((LowGravityArrow) plain).sscfe$setLowGravity(true);
        plain.load(heavy.saveWithoutId(new CompoundTag()));
        assertTrue(((LowGravityArrow) loaded).sscfe$isLowGravity());
        assertFalse(((LowGravityArrow) plain).sscfe$isLowGravity());
    }

    @Test
    void itemPropertiesFollowDrawAndLoad() {
        ItemStack crossbow = new ItemStack(KINETIC);
        float[] seen = new float[4];
        Runnable read = () -> {
            for (int i = 0; i < 4; i++) seen[i] = ItemProperties.getProperty(KINETIC, new ResourceLocation(List.of("pull", "pulling", "charged", "firework").get(i))).unclampedCall(crossbow, LEVEL, SHOOTER, 0);
        };
        SHOOTER.m_21008_(InteractionHand.MAIN_HAND, crossbow);
        SHOOTER.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42688_));
        crossbow.m_41720_().m_7203_(LEVEL, SHOOTER, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 10; i++) SHOOTER.tick();
        read.run();
        assertArrayEquals(new float[] {0.5F, 1.0F, 0.0F, 0.0F}, seen);
        for (int i = 0; i < 10; i++) SHOOTER.tick();
        SHOOTER.releaseUsingItem();
        read.run();
        assertArrayEquals(new float[] {0.0F, 0.0F, 1.0F, 1.0F}, seen);
    }
}
