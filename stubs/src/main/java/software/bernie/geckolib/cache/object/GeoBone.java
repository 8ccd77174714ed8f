// Stand-in for GeckoLib's GeoBone: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
	private final GeoBone parent;
	private final String name;
	private final List<GeoBone> children = new ArrayList<>();
	private float scaleX = 1;
	private float scaleY = 1;
	private float scaleZ = 1;
	private float rotX;
	private float rotY;

	public GeoBone(GeoBone parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public GeoBone getParent() {
		return this.parent;
	}

	public List<GeoBone> getChildBones() {
		return this.children;
	}

	public float getScaleX() {
		return this.scaleX;
	}

	public float getScaleY() {
		return this.scaleY;
	}

	public float getScaleZ() {
		return this.scaleZ;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public void setScaleZ(float scaleZ) {
		this.scaleZ = scaleZ;
	}

	public float getRotX() {
		return this.rotX;
	}

	public float getRotY() {
		return this.rotY;
	}

	/**
	 * Only stores the value; GeckoLib's rotation and scale setters also flag the bone's rotation
	 * or scale as changed.
	 */
	public void setRotX(float rotX) {
		this.rotX = rotX;
	}

	public void setRotY(float rotY) {
		this.rotY = rotY;
	}
}
