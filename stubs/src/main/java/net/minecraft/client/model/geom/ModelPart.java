// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import org.joml.Vector3f;

public class ModelPart {
	final Map<String, ModelPart> children;
	public float x, y, z, f_104203_;
	public ModelPart(Map<String, ModelPart> children) { this.children = children; }
	public ModelPart m_171324_(String name) { return Optional.ofNullable(children.get(name)).orElseThrow(() -> new NoSuchElementException("Can't find part " + name)); }
	public void m_104227_(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
	/**
	 * Emits just one pivot vertex; the game draws the cubes and children.
	 */
	public void m_104301_(PoseStack pose, VertexConsumer consumer, int light, int overlay) {
		Vector3f origin = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x / 16.0F, y / 16.0F, z / 16.0F));
		consumer.vertex(origin.x, origin.y, origin.z);
	}
}
