// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.data;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class DatapackBuiltinEntriesProvider implements DataProvider {
	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> fullRegistries;
	private final List<? extends ResourceKey<? extends Registry<?>>> registryKeys;
	private final Set<String> modIds;

	public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
		this.output = output;
		this.fullRegistries = registries.thenApply(provider -> datapackEntriesBuilder.build(provider instanceof RegistryAccess access ? access : RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)));
		this.registryKeys = datapackEntriesBuilder.getEntryKeys();
		this.modIds = Set.copyOf(modIds);
	}

	public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
		return this.fullRegistries;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		return this.fullRegistries.thenCompose(provider -> {
			List<CompletableFuture<?>> futures = new ArrayList<>();
			for (ResourceKey<? extends Registry<?>> registryKey : this.registryKeys) {
				ResourceLocation registryId = registryKey.location();
				String dir = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
				PackOutput.PathProvider pathProvider = this.output.createPathProvider(PackOutput.Target.DATA_PACK, dir);
				provider.lookupOrThrow(registryKey).listElements()
					.filter(holder -> this.modIds.contains(holder.key().location().getNamespace()))
					.forEach(holder -> {
						Path path = pathProvider.json(holder.key().location());
						futures.add(DataProvider.saveStable(cache, toJson(holder.value(), Collections.newSetFromMap(new IdentityHashMap<>())), path));
					});
			}
			return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Registries";
	}

	// The stand-in's registry values carry no codecs: each entry is written as a plain JSON of its fields, built-in registry entries by id.
	private static JsonElement toJson(Object value, Set<Object> path) {
		if (value == null)
			return JsonNull.INSTANCE;
		if (value instanceof String || value instanceof Character)
			return new JsonPrimitive(value.toString());
		if (value instanceof Number number)
			return new JsonPrimitive(number);
		if (value instanceof Boolean bool)
			return new JsonPrimitive(bool);
		if (value instanceof Enum<?> e)
			return new JsonPrimitive(e.name().toLowerCase(java.util.Locale.ROOT));
		if (value instanceof ResourceLocation || value instanceof Class<?>)
			return new JsonPrimitive(value.toString());
		if (value instanceof ResourceKey<?> key)
			return new JsonPrimitive(key.location().toString());
		if (value instanceof TagKey<?> tag)
			return new JsonPrimitive("#" + tag.location());
		if (value instanceof HolderSet.Named<?> named)
			return new JsonPrimitive("#" + named.key().location());
		if (value instanceof Holder<?> holder)
			return holder.unwrapKey().<JsonElement>map(key -> new JsonPrimitive(key.location().toString())).orElseGet(() -> toJson(holder.value(), path));
		if (value instanceof Optional<?> optional)
			return toJson(optional.orElse(null), path);
		if (value instanceof BlockState state) {
			JsonObject object = new JsonObject();
			object.add("Name", toJson(state.getBlock(), path));
			if (!state.getValues().isEmpty()) {
				JsonObject properties = new JsonObject();
				state.getValues().forEach((property, propertyValue) -> properties.addProperty(property.getName(), valueName(property, propertyValue)));
				object.add("Properties", properties);
			}
			return object;
		}
		// Any object registered in a built-in registry is written as its id string, found by
		// scanning every built-in registry in turn, not through a codec as in NeoForge.
		Optional<ResourceLocation> id = builtInId(value);
		if (id.isPresent())
			return new JsonPrimitive(id.get().toString());
		// Unlike codec encoding, this stub guards against cycles: an object already on the current
		// field path is written as its toString instead of being recursed into.
		if (!path.add(value))
			return new JsonPrimitive(value.toString());
		try {
			if (value instanceof Iterable<?> iterable) {
				JsonArray array = new JsonArray();
				iterable.forEach(element -> array.add(toJson(element, path)));
				return array;
			}
			if (value.getClass().isArray()) {
				JsonArray array = new JsonArray();
				for (int i = 0; i < Array.getLength(value); i++)
					array.add(toJson(Array.get(value, i), path));
				return array;
			}
			if (value instanceof Map<?, ?> map) {
				JsonObject object = new JsonObject();
				map.forEach((k, v) -> object.add(k instanceof ResourceKey<?> key ? key.location().toString() : builtInId(k).map(Object::toString).orElse(String.valueOf(k)), toJson(v, path)));
				return object;
			}
			Class<?> type = value.getClass();
			if (type.isSynthetic() || type.isHidden() || type.getName().startsWith("java."))
				return new JsonPrimitive(value.toString());
			JsonObject object = new JsonObject();
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic())
						continue;
					field.setAccessible(true);
					object.add(field.getName(), toJson(field.get(value), path));
				}
			}
			return object;
		} catch (ReflectiveOperationException | RuntimeException e) {
			return new JsonPrimitive(value.toString());
		} finally {
			path.remove(value);
		}
	}

	@SuppressWarnings("unchecked")
	private static Optional<ResourceLocation> builtInId(Object value) {
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			Optional<ResourceKey<Object>> key = ((Registry<Object>) registry).getResourceKey(value);
			if (key.isPresent())
				return Optional.of(key.get().location());
		}
		return Optional.empty();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
		return property.getName((T) value);
	}
}
