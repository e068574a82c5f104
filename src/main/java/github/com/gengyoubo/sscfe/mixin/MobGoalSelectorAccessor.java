/*
 * Exposes Mob's goalSelector field through an accessor method, so other code can reach it by
 * casting a Mob to this interface.
 */
package github.com.gengyoubo.sscfe.mixin;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Mob.class)
public interface MobGoalSelectorAccessor {

    @Accessor("goalSelector")
    GoalSelector sscfe$getGoalSelector();
}
