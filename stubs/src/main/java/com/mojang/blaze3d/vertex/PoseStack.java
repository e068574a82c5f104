// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
	final Deque<Pose> stack = new ArrayDeque<>();
	public PoseStack() { stack.add(new Pose(new Matrix4f(), new Matrix3f())); }
	public Pose m_85850_() { return stack.getLast(); }
	public void m_85836_() { Pose p = m_85850_(); stack.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
	public void m_85849_() { stack.removeLast(); }
	public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
	public void m_252880_(float x, float y, float z) { m_85850_().pose.translate(x, y, z); }
	/**
	 * Unlike Minecraft, this always scales normals by the reciprocals, with no uniform-scale
	 * shortcut and no renormalizing.
	 */
	public void m_85841_(float x, float y, float z) { m_85850_().pose.scale(x, y, z); m_85850_().normal.scale(1 / x, 1 / y, 1 / z); }
	public void m_252781_(Quaternionf rotation) { m_85850_().pose.rotate(rotation); m_85850_().normal.rotate(rotation); }
	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;
		Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }
		public Matrix4f m_252922_() { return pose; }
		public Matrix3f m_252943_() { return normal; }
	}
}
