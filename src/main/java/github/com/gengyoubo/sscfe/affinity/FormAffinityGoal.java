/*
 * Matches a player's form against a mob by comparing the form id's path, with any trailing stage
 * number removed, to the path of the mob type's registry key. Namespaces are ignored, so only the
 * two path names have to agree.
 */
package github.com.gengyoubo.sscfe.affinity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import net.onixary.shapeShifterCurseForge.form.FormManager;

/** Decides which mobs count as the same species as a player's form. */
public final class FormAffinityGoal {
    private FormAffinityGoal() {
    }

    /** The form id's path without its "_N" stage names the species: axolotl_3 matches axolotls. */
    public static boolean matchesSpecies(Player player, Mob mob) {
        // Only one trailing underscore-and-digits group is stripped, and a path without one is
        // used unchanged: catgirl stays catgirl.
        String species = FormManager.current(player).id().m_135815_().replaceFirst("_\\d+$", "");
        ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        // A type with no registry key gives null and never matches.
        return type != null && type.m_135815_().equals(species);
    }
}
