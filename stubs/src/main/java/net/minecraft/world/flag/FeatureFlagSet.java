// Stand-in for Minecraft's FeatureFlagSet: a plain replacement holding only the members this mod calls.
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlagSet {
	private final Set<FeatureFlag> flags;

	FeatureFlagSet(Set<FeatureFlag> flags) {
		this.flags = Set.copyOf(flags);
	}

	public static FeatureFlagSet of(FeatureFlag... flags) {
		return new FeatureFlagSet(Set.of(flags));
	}

	public boolean contains(FeatureFlag flag) {
		return flags.contains(flag);
	}
}
