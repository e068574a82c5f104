/*
 * Checks the current form id: the namespace must be the base mod's, and the whole path must be
 * axolotl_ followed by digits, so axolotl_2 passes while axolotl and axolotl_2b fail.
 */
package github.com.gengyoubo.sscfe.water;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.onixary.shapeShifterCurseForge.form.FormManager;

/** Tells whether a player is in one of the base mod's axolotl forms. */
public final class AxolotlWaterService {
    private AxolotlWaterService() {
    }

    public static boolean isAxolotl(Player player) {
        ResourceLocation form = FormManager.current(player).id();
        return "shape-shifter-curse".equals(form.m_135827_()) && form.m_135815_().matches("axolotl_\\d+");
    }
}
