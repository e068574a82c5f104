// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.form;

import net.minecraft.resources.ResourceLocation;

public record FormDefinition(ResourceLocation id, FormBodyType bodyType, float widthScale, float heightScale) {}
