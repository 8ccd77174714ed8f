// Stand-in for Minecraft's FeatureFlags: a plain replacement holding only the members this mod calls.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
	public static final FeatureFlag VANILLA = new FeatureFlag("vanilla");
	public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(Set.of(VANILLA));
	public static final FeatureFlagSet DEFAULT_FLAGS = FeatureFlagSet.of(VANILLA);
}
