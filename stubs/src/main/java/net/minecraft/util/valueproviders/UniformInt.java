// Stand-in for Minecraft's UniformInt: a plain replacement holding only the members this mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class UniformInt extends IntProvider {
	private final int minInclusive;
	private final int maxInclusive;

	private UniformInt(int minInclusive, int maxInclusive) {
		this.minInclusive = minInclusive;
		this.maxInclusive = maxInclusive;
	}

	public static UniformInt of(int minInclusive, int maxInclusive) {
		// Unlike Minecraft, where only the codec rejects max below min, this stub throws here,
		// e.g. of(5, 3).
		if (maxInclusive < minInclusive) throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + minInclusive + ", max_inclusive: " + maxInclusive);
		return new UniformInt(minInclusive, maxInclusive);
	}

	@Override
	public int sample(RandomSource random) {
		return Mth.nextInt(random, this.minInclusive, this.maxInclusive);
	}

	@Override
	public int getMinValue() {
		return this.minInclusive;
	}

	@Override
	public int getMaxValue() {
		return this.maxInclusive;
	}

	@Override
	public String toString() {
		return "[" + this.minInclusive + "-" + this.maxInclusive + "]";
	}
}
