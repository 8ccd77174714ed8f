// Stand-in for Minecraft's MappedRegistry: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
	private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
	private final HolderLookup.RegistryLookup<T> lookup = new HolderLookup.RegistryLookup<>() {
		@Override
		public ResourceKey<? extends Registry<? extends T>> key() {
			return MappedRegistry.this.key;
		}

		@Override
		public Stream<Holder.Reference<T>> listElements() {
			return MappedRegistry.this.holders();
		}

		@Override
		public Stream<HolderSet.Named<T>> listTags() {
			return MappedRegistry.this.tags.values().stream();
		}

		@Override
		public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
			return MappedRegistry.this.getHolder(key);
		}

		@Override
		public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
			return MappedRegistry.this.getTag(tag);
		}
	};

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public Holder.Reference<T> register(ResourceKey<T> key, T value) {
		// This stub has no frozen state, so registering works at any time, whereas the game's
		// registry throws once it is frozen.
		if (this.byKey.containsKey(key)) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
		if (this.byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
		Holder.Reference<T> holder = Holder.Reference.createStandAlone(this.lookup, key);
		holder.bindValue(value);
		this.byKey.put(key, holder);
		this.byLocation.put(key.location(), holder);
		this.byValue.put(value, holder);
		// As the game's item registry callback does, a block item joins the block-to-item map once registered.
		if (value instanceof BlockItem blockItem) blockItem.registerBlocks(Item.BY_BLOCK, blockItem);
		return holder;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return this.key;
	}

	@Override
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = this.byValue.get(value);
		return holder == null ? null : holder.key().location();
	}

	@Override
	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(this.byValue.get(value)).map(Holder.Reference::key);
	}

	@Override
	public T get(ResourceLocation id) {
		Holder.Reference<T> holder = this.byLocation.get(id);
		return holder == null ? null : holder.value();
	}

	@Override
	public T get(ResourceKey<T> key) {
		Holder.Reference<T> holder = this.byKey.get(key);
		return holder == null ? null : holder.value();
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return this.byLocation.containsKey(id);
	}

	@Override
	public boolean containsKey(ResourceKey<T> key) {
		return this.byKey.containsKey(key);
	}

	@Override
	public Set<ResourceLocation> keySet() {
		return Collections.unmodifiableSet(this.byLocation.keySet());
	}

	@Override
	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> map = new LinkedHashMap<>();
		this.byKey.forEach((k, h) -> map.put(k, h.value()));
		return Collections.unmodifiableSet(map.entrySet());
	}

	@Override
	public int size() {
		return this.byKey.size();
	}

	@Override
	public Stream<T> stream() {
		return this.byKey.values().stream().map(Holder.Reference::value);
	}

	@Override
	public Iterator<T> iterator() {
		// Iterates a copy taken at call time, so registering during the loop neither fails nor
		// shows the new entry, unlike the game's registry, which iterates its live id list.
		return this.stream().collect(Collectors.toList()).iterator();
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
		return Optional.ofNullable(this.byKey.get(key));
	}

	@Override
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = this.byValue.get(value);
		return holder != null ? holder : Holder.direct(value);
	}

	@Override
	public Stream<Holder.Reference<T>> holders() {
		return new ArrayList<>(this.byKey.values()).stream();
	}

	@Override
	public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
		return Optional.ofNullable(this.tags.get(tag));
	}

	@Override
	public HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) {
		return this.tags.computeIfAbsent(tag, t -> new HolderSet.Named<>(this.lookup, t));
	}

	/** As the game does once its data is loaded, replaces every tag's entries and each entry's tags with the given ones. */
	public void bindTags(Map<TagKey<T>, List<Holder<T>>> tags) {
		Map<Holder<T>, List<TagKey<T>>> byHolder = new IdentityHashMap<>();
		// Unlike the game, which throws for a direct holder or one from another registry, this
		// stub accepts any holder; such holders are listed in the tag but get no tags of their
		// own, since only this registry's references are rebound below.
		tags.forEach((tag, holders) -> holders.forEach(holder -> byHolder.computeIfAbsent(holder, h -> new ArrayList<>()).add(tag)));
		this.tags.values().forEach(set -> set.bind(List.of()));
		tags.forEach((tag, holders) -> this.getOrCreateTag(tag).bind(holders));
		this.byKey.values().forEach(holder -> holder.bindTags(byHolder.getOrDefault(holder, List.of())));
	}

	@Override
	public HolderLookup.RegistryLookup<T> asLookup() {
		return this.lookup;
	}

	@Override
	public String toString() {
		return "Registry[" + this.key + " (" + this.byKey.size() + ")]";
	}
}
