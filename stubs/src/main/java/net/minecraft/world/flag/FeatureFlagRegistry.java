// Stand-in for Minecraft's FeatureFlagRegistry: a plain replacement holding only the members this mod calls.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlagRegistry {
	private final FeatureFlagSet allFlags;

	FeatureFlagRegistry(Set<FeatureFlag> flags) {
		this.allFlags = new FeatureFlagSet(flags);
	}

	public FeatureFlagSet allFlags() {
		return allFlags;
	}
}
