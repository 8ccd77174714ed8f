// Stand-in for Minecraft's RandomSource: a plain replacement holding only the members this mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		return create(new Random().nextLong());
	}

	static RandomSource create(long seed) {
		// Backed by java.util.Random; the game returns its own LegacyRandomSource for a seed.
		Random random = new Random(seed);
		return new RandomSource() {
			@Override
			public int nextInt() {
				return random.nextInt();
			}

			@Override
			public int nextInt(int bound) {
				return random.nextInt(bound);
			}

			@Override
			public float nextFloat() {
				return random.nextFloat();
			}

			@Override
			public double nextDouble() {
				return random.nextDouble();
			}

			@Override
			public boolean nextBoolean() {
				return random.nextBoolean();
			}
		};
	}

	int nextInt();

	int nextInt(int bound);

	default int nextInt(int origin, int bound) {
		if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
		return origin + this.nextInt(bound - origin);
	}

	default int nextIntBetweenInclusive(int min, int max) {
		return this.nextInt(max - min + 1) + min;
	}

	float nextFloat();

	double nextDouble();

	boolean nextBoolean();
}
