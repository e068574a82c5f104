// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.form;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.onixary.shapeShifterCurseForge.api.registry.SscJavaRegistries;

public class FormManager {
	public static final ResourceLocation ORIGINAL = ResourceLocation.fromNamespaceAndPath("shape-shifter-curse", "original_shifter");
	static final Map<Player, FormDefinition> FORMS = new WeakHashMap<>();
	public static FormDefinition current(Player player) { return FORMS.getOrDefault(player, SscJavaRegistries.form(ORIGINAL)); }
	public static void setForm(Player player, ResourceLocation id) {
		FormDefinition form = SscJavaRegistries.form(id);
		if (form == null) throw new IllegalArgumentException("Unknown form " + id);
		FORMS.put(player, form);
	}
}
