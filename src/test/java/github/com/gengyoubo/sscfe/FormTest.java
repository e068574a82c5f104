package github.com.gengyoubo.sscfe;

import static github.com.gengyoubo.sscfe.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import github.com.gengyoubo.sscfe.form.CatgirlForm;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Spider;
import net.onixary.shapeShifterCurseForge.form.FormManager;
import org.junit.jupiter.api.Test;

class FormTest {
    static <T extends Mob> T at(T mob, double x, double z) {
        mob.m_6034_(x, 64, z);
        mob.m_9236_().m_7967_(mob);
        return mob;
    }

    @Test
    void sameSpeciesMobsTurnOnWhoeverHurtsAFormPlayer() {
        ServerLevel level = world();
        ServerPlayer player = player(level, "axolotl_3", 0.5, 0.5);
        Spider attacker = at(new Spider(level), 2, 2);
        Axolotl near = at(new Axolotl(level), 5, 5), far = at(new Axolotl(level), 30, 0), lazy = at(new Axolotl(level), 3, 3);
        Spider other = at(new Spider(level), 4, 4);
        lazy.noAi = true;
        near.m_6274_().m_21879_(MemoryModuleType.f_26370_, "somewhere");
        player.m_6469_(level.m_269111_().mobAttack(attacker), 0.0F);
        assertFalse(near.m_6274_().getMemory(MemoryModuleType.f_26372_).isPresent());
        player.f_19802_ = 0;
        player.m_6469_(level.m_269111_().mobAttack(attacker), 2.0F);
        assertSame(attacker, near.m_6274_().getMemory(MemoryModuleType.f_26372_).get());
        assertTrue(near.m_6274_().getMemory(MemoryModuleType.f_26370_).isEmpty());
        assertEquals("fight", near.m_6274_().activity);
        for (Mob idle : new Mob[] {far, lazy}) assertFalse(idle.m_6274_().getMemory(MemoryModuleType.f_26372_).isPresent());
        assertNull(other.getTarget());
        ServerPlayer spiderForm = player(level, "spider_3", 0.5, 0.5);
        spiderForm.m_6469_(level.m_269111_().mobAttack(near), 2.0F);
        assertNull(other.getTarget());
        spiderForm.f_19802_ = 0;
        spiderForm.m_6469_(level.m_269111_().mobAttack(attacker), 2.0F);
        assertSame(attacker, other.getTarget());
        assertNull(attacker.getTarget());
    }

    @Test
    void catgirlFormIsRegisteredAndSelectable() {
        ServerPlayer player = player(world(), null, 0, 0);
        FormManager.setForm(player, CatgirlForm.ID);
        assertEquals(CatgirlForm.ID, FormManager.current(player).id());
    }
}
