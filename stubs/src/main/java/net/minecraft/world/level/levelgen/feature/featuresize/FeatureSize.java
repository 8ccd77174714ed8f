// Stand-in for Minecraft's FeatureSize: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public abstract class FeatureSize {
	protected final OptionalInt minClippedHeight;

	public FeatureSize(OptionalInt minClippedHeight) {
		this.minClippedHeight = minClippedHeight;
	}

	public abstract int getSizeAtHeight(int treeHeight, int y);
}
