// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.api.registry;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.onixary.shapeShifterCurseForge.form.*;

public class SscJavaRegistries {
	static final Map<ResourceLocation, FormDefinition> FORMS = new LinkedHashMap<>();
	static {
		for (String id : List.of("original_shifter", "axolotl_2", "spider_2")) builtIn(id, FormBodyType.NORMAL);
		builtIn("axolotl_3", FormBodyType.FERAL);
		builtIn("spider_3", FormBodyType.FERAL);
	}
	private static void builtIn(String id, FormBodyType body) { register(new FormDefinition(ResourceLocation.fromNamespaceAndPath("shape-shifter-curse", id), body, 1.0F, 1.0F)); }
	public static SscRegistrar registrar(String modId) { return new SscRegistrar(modId); }
	public static FormDefinition form(ResourceLocation id) { return FORMS.get(id); }
	public static Collection<FormDefinition> forms() { return FORMS.values(); }
	static void register(FormDefinition form) {
		if (FORMS.putIfAbsent(form.id(), form) != null) throw new IllegalStateException("Duplicate form " + form.id());
	}
}
