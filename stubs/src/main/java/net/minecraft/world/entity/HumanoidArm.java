// Stand-in for Minecraft's HumanoidArm: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT,
	RIGHT;

	public HumanoidArm getOpposite() {
		return this == LEFT ? RIGHT : LEFT;
	}
}
