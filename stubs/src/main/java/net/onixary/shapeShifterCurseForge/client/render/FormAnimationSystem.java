// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.client.render;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.onixary.shapeShifterCurseForge.form.FormManager;

public class FormAnimationSystem {
	public static Selection select(Player player) { return Selection.of(FormManager.current(player).id().m_135815_() + "_idle"); }
	public static ResourceLocation preferredResource(String animationFile, ResourceLocation legacy) { return legacy; }
	public record Selection(String animation) {
		public static Selection of(String animation) { return new Selection(animation); }
	}
}
