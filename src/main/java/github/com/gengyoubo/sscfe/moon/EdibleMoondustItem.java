/*
 * Defines an item whose food properties are built from the values 3 and 0.5. Its m_5922_ override
 * handles player consumers itself: it passes the same 3 and 0.5 to the player's m_36324_ object,
 * records a stat for this item and fires a criteria trigger for server players. Non-player
 * entities get the superclass behaviour.
 */
package github.com.gengyoubo.sscfe.moon;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** 可食用月尘。 */
public final class EdibleMoondustItem extends Item {
    public EdibleMoondustItem() {
        super(new Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.5F).m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The player branch never calls super, so only the literal 3 and 0.5 here reach the
        // player; changing the builder values alone would not change this path.
        if (entity instanceof Player player) {
            player.m_36324_().m_38707_(3, 0.5F);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            // The trigger fires only when the player is a ServerPlayer, so a call on a client-side
            // player skips it.
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_10592_.m_23682_(serverPlayer, stack);
            }
            // The stack shrinks by one unless in creative; the possibly empty stack is
            // returned as is.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            return stack;
        }
        return super.m_5922_(stack, level, entity);
    }
}
