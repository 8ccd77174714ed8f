// Stand-in for Minecraft's MinMaxBounds: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;

public interface MinMaxBounds<T extends Number> {
	Optional<T> min();

	Optional<T> max();

	record Ints(Optional<Integer> min, Optional<Integer> max) implements MinMaxBounds<Integer> {
		public static final Ints ANY = new Ints(Optional.empty(), Optional.empty());
		public static Ints atLeast(int min) {
			return new Ints(Optional.of(min), Optional.empty());
		}

		/**
		 * Only the min and max object form, unlike Minecraft, which also accepts a bare number.
		 */
		public static final Codec<Ints> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.INT.optionalFieldOf("min").forGetter(Ints::min),
			Codec.INT.optionalFieldOf("max").forGetter(Ints::max)
		).apply(instance, Ints::new));
	}
}
