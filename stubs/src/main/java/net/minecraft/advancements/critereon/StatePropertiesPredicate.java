// Stand-in for Minecraft's StatePropertiesPredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(Map<String, String> properties) {
	/**
	 * Encodes each property as a "name=value" string in a list, unlike Minecraft, which writes a
	 * map from name to an exact value or range.
	 */
	public static final Codec<StatePropertiesPredicate> CODEC = Codec.STRING.listOf().xmap(
		list -> {
			Map<String, String> map = new LinkedHashMap<>();
			list.forEach(entry -> map.put(entry.substring(0, entry.indexOf('=')), entry.substring(entry.indexOf('=') + 1)));
			return new StatePropertiesPredicate(map);
		},
		predicate -> predicate.properties.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toList());

	public static class Builder {
		private final Map<String, String> properties = new LinkedHashMap<>();

		public static Builder properties() {
			return new Builder();
		}

		public Builder hasProperty(Property<?> property, String value) {
			this.properties.put(property.getName(), value);
			return this;
		}

		public Builder hasProperty(Property<Integer> property, int value) {
			return this.hasProperty(property, Integer.toString(value));
		}

		public <T extends Comparable<T> & StringRepresentable> Builder hasProperty(Property<T> property, T value) {
			return this.hasProperty(property, value.getSerializedName());
		}

		public StatePropertiesPredicate build() {
			return new StatePropertiesPredicate(Map.copyOf(this.properties));
		}
	}
}
