/*
 * Responds to a player taking damage by turning nearby mobs that FormAffinityGoal.matchesSpecies
 * accepts against the living entity that caused it. The handler returns early unless the damage
 * source yields a living attacker. It then queries mobs around the player and gives each one the
 * attacker as a target; axolotls are steered through their brain instead.
 */
package github.com.gengyoubo.sscfe.defense;

import github.com.gengyoubo.sscfe.affinity.FormAffinityGoal;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.axolotl.AxolotlAi;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Makes nearby mobs whose species matches the player's form defend the player when hurt.
 */
@Mod.EventBusSubscriber(modid = "sscfe")
public final class AxolotlDefenseEvents {
    /**
     * 防御半径（格）。
     */
    private static final double DEFENSE_RADIUS = 20.0D;

    private AxolotlDefenseEvents() {
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        // Only hurts with a positive amount on a player pass, and only on the server side.
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_ || event.getAmount() <= 0.0F) {
            return;
        }
        // An axolotl attacker ends the handler at once, so no guard is ever turned against an
        // axolotl here; self-inflicted damage is ignored too.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker) || attacker instanceof Axolotl || attacker == player) {
            return;
        }

        List<Mob> guards = player.m_9236_().m_6443_(
                Mob.class,
                player.m_20191_().m_82400_(DEFENSE_RADIUS),
                candidate -> candidate.m_6084_() && !candidate.m_21525_() && candidate != attacker && FormAffinityGoal.matchesSpecies(player, candidate)
        );
        for (Mob guard : guards) {
            if (guard instanceof Axolotl axolotl) {
                // Axolotls do not get m_6710_ like the other guards: the attacker is written into
                // one brain memory, another memory is cleared, and then AxolotlAi.m_149292_ is
                // called.
                axolotl.m_6274_().m_21879_(MemoryModuleType.f_26372_, attacker);
                axolotl.m_6274_().m_21936_(MemoryModuleType.f_26370_);
                AxolotlAi.m_149292_(axolotl);
            } else {
                guard.m_6710_(attacker);
            }
        }
    }
}
