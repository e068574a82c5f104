// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

@FunctionalInterface
public interface VertexConsumer {
	/**
	 * Returns void here, whereas Minecraft's vertex returns the consumer for chaining.
	 */
	void vertex(double x, double y, double z);
}
