// Stand-in for NeoForge's VariantBlockStateBuilder: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
	private final Block owner;
	private final Map<String, List<ConfiguredModel>> models = new LinkedHashMap<>();

	VariantBlockStateBuilder(Block owner) {
		this.owner = owner;
	}

	public Block getOwner() {
		return this.owner;
	}

	public PartialBlockstate partialState() {
		return new PartialBlockstate(this);
	}

	VariantBlockStateBuilder addModels(String variant, ConfiguredModel... models) {
		Collections.addAll(this.models.computeIfAbsent(variant, key -> new ArrayList<>()), models);
		return this;
	}

	public Map<String, List<ConfiguredModel>> getModels() {
		return Collections.unmodifiableMap(this.models);
	}

	public JsonObject toJson() {
		JsonObject variants = new JsonObject();
		this.models.forEach((variant, list) -> {
			if (list.size() == 1) {
				variants.add(variant, list.get(0).toJson());
			} else {
				JsonArray array = new JsonArray();
				list.forEach(model -> array.add(model.toJson()));
				variants.add(variant, array);
			}
		});
		JsonObject root = new JsonObject();
		root.add("variants", variants);
		return root;
	}

	public static class PartialBlockstate {
		private final VariantBlockStateBuilder outerBuilder;
		private final Map<String, String> setStates = new LinkedHashMap<>();

		PartialBlockstate(VariantBlockStateBuilder outerBuilder) {
			this.outerBuilder = outerBuilder;
		}

		/**
		 * NeoForge writes the value with property.getName(value) and rejects a property set twice;
		 * this stub lower-cases the value's toString and overwrites.
		 */
		public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
			this.setStates.put(property.getName(), String.valueOf(value).toLowerCase(Locale.ROOT));
			return this;
		}

		/**
		 * Keys follow the order of the with calls here, whereas NeoForge orders the properties by
		 * name.
		 */
		public VariantBlockStateBuilder addModels(ConfiguredModel... models) {
			StringBuilder key = new StringBuilder();
			this.setStates.forEach((name, value) -> key.append(key.isEmpty() ? "" : ",").append(name).append('=').append(value));
			return this.outerBuilder.addModels(key.toString(), models);
		}

		public PartialBlockstate partialState() {
			return this.outerBuilder.partialState();
		}
	}
}
