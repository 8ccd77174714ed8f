// Stand-in for Minecraft's FeatureFlag: a plain replacement holding only the members this mod calls.
package net.minecraft.world.flag;

public class FeatureFlag {
	final String name;

	FeatureFlag(String name) {
		this.name = name;
	}
}
