// Stand-in for GeckoLib 4.
package software.bernie.geckolib.cache.object;

import java.util.*;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike GeckoLib 4, whose constructor also takes mirror, inflate, dontRender and reset, and whose
 * setters flag the bone as changed, this stub only stores values.
 */
public class GeoBone {
	final GeoBone parent;
	final String name;
	float pivotX, pivotY, pivotZ, posX, posY, posZ, rotX, rotY, rotZ;
	float scaleX = 1.0F, scaleY = 1.0F, scaleZ = 1.0F;
	public GeoBone(@Nullable GeoBone parent, String name) {
		this.parent = parent;
		this.name = name;
	}
	public String getName() { return name; }
	@Nullable public GeoBone getParent() { return parent; }
	public float getPivotX() { return pivotX; }
	public float getPivotY() { return pivotY; }
	public float getPivotZ() { return pivotZ; }
	public void updatePivot(float x, float y, float z) { pivotX = x; pivotY = y; pivotZ = z; }
	public float getPosX() { return posX; }
	public float getPosY() { return posY; }
	public float getPosZ() { return posZ; }
	public void setPosX(float v) { posX = v; }
	public void setPosY(float v) { posY = v; }
	public void setPosZ(float v) { posZ = v; }
	public float getRotX() { return rotX; }
	public float getRotY() { return rotY; }
	public float getRotZ() { return rotZ; }
	public void setRotX(float v) { rotX = v; }
	public void setRotY(float v) { rotY = v; }
	public void setRotZ(float v) { rotZ = v; }
	public float getScaleX() { return scaleX; }
	public float getScaleY() { return scaleY; }
	public float getScaleZ() { return scaleZ; }
	public void setScaleX(float v) { scaleX = v; }
	public void setScaleY(float v) { scaleY = v; }
	public void setScaleZ(float v) { scaleZ = v; }
}
