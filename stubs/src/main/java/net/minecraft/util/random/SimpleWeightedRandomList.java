// Stand-in for Minecraft's SimpleWeightedRandomList: a plain replacement holding only the members this mod calls.
package net.minecraft.util.random;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.RandomSource;

public class SimpleWeightedRandomList<E> {
	private final List<Pair<E, Integer>> items;

	private SimpleWeightedRandomList(List<Pair<E, Integer>> items) {
		this.items = List.copyOf(items);
	}

	public Optional<E> getRandomValue(RandomSource random) {
		// Sums the weights on each call; the game's list caches the total when built.
		int total = this.items.stream().mapToInt(Pair::getSecond).sum();
		if (total <= 0) return Optional.empty();
		int roll = random.nextInt(total);
		for (Pair<E, Integer> item : this.items) {
			roll -= item.getSecond();
			if (roll < 0) return Optional.of(item.getFirst());
		}
		return Optional.empty();
	}

	public static <E> Builder<E> builder() {
		return new Builder<>();
	}

	public static class Builder<E> {
		private final List<Pair<E, Integer>> items = new ArrayList<>();

		public Builder<E> add(E data, int weight) {
			this.items.add(Pair.of(data, weight));
			return this;
		}

		public SimpleWeightedRandomList<E> build() {
			return new SimpleWeightedRandomList<>(this.items);
		}
	}
}
