// Stand-in for Minecraft's AdvancementType: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements;

import net.minecraft.util.StringRepresentable;

public enum AdvancementType implements StringRepresentable {
	TASK("task"),
	CHALLENGE("challenge"),
	GOAL("goal");

	private final String name;

	AdvancementType(String name) {
		this.name = name;
	}

	@Override
	public String getSerializedName() {
		return this.name;
	}
}
