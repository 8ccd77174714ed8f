// Stand-in for Minecraft's TwoLayersFeatureSize: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.levelgen.feature.featuresize;

import java.util.OptionalInt;

public class TwoLayersFeatureSize extends FeatureSize {
	private final int limit;
	private final int lowerSize;
	private final int upperSize;

	public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
		this(limit, lowerSize, upperSize, OptionalInt.empty());
	}

	public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize, OptionalInt minClippedHeight) {
		super(minClippedHeight);
		this.limit = limit;
		this.lowerSize = lowerSize;
		this.upperSize = upperSize;
	}

	@Override
	public int getSizeAtHeight(int treeHeight, int y) {
		return y < limit ? lowerSize : upperSize;
	}
}
