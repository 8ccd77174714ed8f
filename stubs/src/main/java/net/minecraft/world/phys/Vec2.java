// Stand-in for Minecraft's Vec2: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys;

public class Vec2 {
	public final float x;
	public final float y;

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vec2 normalized() {
		float len = (float) Math.sqrt(x * x + y * y);
		return len < 1.0E-4F ? new Vec2(0.0F, 0.0F) : new Vec2(x / len, y / len);
	}
}
