// Stand-in for Minecraft's HitResult: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys;

public abstract class HitResult {
	protected final Vec3 location;

	protected HitResult(Vec3 location) {
		this.location = location;
	}

	public Vec3 getLocation() {
		return location;
	}

	public abstract HitResult.Type getType();

	public enum Type {
		MISS,
		BLOCK,
		ENTITY
	}
}
