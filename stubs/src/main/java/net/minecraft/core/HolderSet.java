// Stand-in for Minecraft's HolderSet: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	Stream<Holder<T>> stream();

	int size();

	Holder<T> get(int index);

	default boolean contains(Holder<T> holder) {
		// For a Named set this checks the listed contents, whereas the game's Named set asks the
		// holder whether it carries the tag key, so the two agree only while contents and holder
		// tags are bound together.
		return this.stream().anyMatch(h -> h.equals(holder) || h.is(holder));
	}

	default Optional<Holder<T>> getRandomElement(RandomSource random) {
		int size = this.size();
		return size == 0 ? Optional.empty() : Optional.of(this.get(random.nextInt(size)));
	}

	default Optional<TagKey<T>> unwrapKey() {
		return Optional.empty();
	}

	@SafeVarargs
	static <T> Direct<T> direct(Holder<T>... holders) {
		return new Direct<>(List.of(holders));
	}

	static <T> Direct<T> direct(List<? extends Holder<T>> holders) {
		return new Direct<>(List.copyOf(holders));
	}

	class Direct<T> implements HolderSet<T> {
		private final List<Holder<T>> contents;

		Direct(List<Holder<T>> contents) {
			this.contents = contents;
		}

		@Override
		public Stream<Holder<T>> stream() {
			return this.contents.stream();
		}

		@Override
		public int size() {
			return this.contents.size();
		}

		@Override
		public Holder<T> get(int index) {
			return this.contents.get(index);
		}

		@Override
		public Iterator<Holder<T>> iterator() {
			return this.contents.iterator();
		}
	}

	class Named<T> implements HolderSet<T> {
		private final HolderLookup.RegistryLookup<T> owner;
		private final TagKey<T> key;
		private List<Holder<T>> contents = new ArrayList<>();

		public Named(HolderLookup.RegistryLookup<T> owner, TagKey<T> key) {
			this.owner = owner;
			this.key = key;
		}

		public TagKey<T> key() {
			return this.key;
		}

		void bind(List<Holder<T>> contents) {
			this.contents = List.copyOf(contents);
		}

		@Override
		public Optional<TagKey<T>> unwrapKey() {
			return Optional.of(this.key);
		}

		@Override
		public Stream<Holder<T>> stream() {
			return this.contents.stream();
		}

		@Override
		public int size() {
			return this.contents.size();
		}

		@Override
		public Holder<T> get(int index) {
			return this.contents.get(index);
		}

		@Override
		public Iterator<Holder<T>> iterator() {
			return this.contents.iterator();
		}

		@Override
		public String toString() {
			return "NamedSet(" + this.key + ")" + this.contents;
		}
	}
}
