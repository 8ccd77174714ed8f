// Stand-in for Minecraft's ByIdMap: a plain replacement holding only the members this mod calls.
package net.minecraft.util;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class ByIdMap {
	@SuppressWarnings("unchecked")
	public static <T> IntFunction<T> continuous(ToIntFunction<T> keyExtractor, T[] values, OutOfBoundsStrategy strategy) {
		// An empty array is accepted here, unlike Minecraft, which rejects it at once; lookups
		// then fail.
		T[] byId = (T[]) new Object[values.length];
		for (T value : values) {
			int id = keyExtractor.applyAsInt(value);
			if (id < 0 || id >= values.length) throw new IllegalArgumentException("Values are not continous, found index " + id + " for value: " + value);
			if (byId[id] != null) throw new IllegalArgumentException("Duplicate entry on id " + id + ": current=" + byId[id] + ", previous=" + value);
			byId[id] = value;
		}
		return switch (strategy) {
			case ZERO -> id -> id >= 0 && id < byId.length ? byId[id] : byId[0];
			case WRAP -> id -> byId[Math.floorMod(id, byId.length)];
			case CLAMP -> id -> byId[Mth.clamp(id, 0, byId.length - 1)];
		};
	}

	public enum OutOfBoundsStrategy {
		ZERO,
		WRAP,
		CLAMP
	}
}
