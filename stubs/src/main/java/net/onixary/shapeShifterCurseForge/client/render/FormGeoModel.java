// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.client.render;

import java.util.*;
import software.bernie.geckolib.cache.object.GeoBone;

public class FormGeoModel {
	final Map<String, GeoBone> bones = new LinkedHashMap<>();
	public GeoBone addBone(GeoBone bone) { bones.put(bone.getName(), bone); return bone; }
	public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(bones.get(name)); }
	public Collection<GeoBone> bones() { return bones.values(); }
	public void setCustomAnimations(FormGeoAnimatable animatable, float partialTick) {}
}
