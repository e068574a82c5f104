// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom;

import java.util.Map;

public class EntityModelSet {
	public ModelPart m_171103_(ModelLayerLocation layer) {
		if (!layer.equals(ModelLayers.f_171160_)) throw new IllegalArgumentException("No model for layer " + layer);
		// Returns a fixed part with one empty body child.
		return new ModelPart(Map.of("body", new ModelPart(Map.of())));
	}
}
