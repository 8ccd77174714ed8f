// Stand-in for NeoForge's ModConfigSpec: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
	private final Map<String, ConfigValue<?>> values;
	private final Map<String, String> sectionComments;

	private ModConfigSpec(Map<String, ConfigValue<?>> values, Map<String, String> sectionComments) {
		this.values = Collections.unmodifiableMap(values);
		this.sectionComments = Collections.unmodifiableMap(sectionComments);
	}

	public Map<String, ConfigValue<?>> getValues() {
		return this.values;
	}

	public Map<String, String> getSectionComments() {
		return this.sectionComments;
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
		private final Map<String, String> sectionComments = new LinkedHashMap<>();
		private String comment;

		public Builder() {
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public Builder push(String path) {
			this.currentPath.addAll(List.of(path.split("\\.")));
			if (this.comment != null)
				this.sectionComments.put(String.join(".", this.currentPath), this.comment);
			this.comment = null;
			return this;
		}

		public Builder pop() {
			if (this.currentPath.isEmpty())
				throw new IllegalArgumentException("Attempted to pop more elements than pushed");
			this.currentPath.removeLast();
			return this;
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			List<String> fullPath = new ArrayList<>(this.currentPath);
			fullPath.addAll(List.of(path.split("\\.")));
			DoubleValue value = new DoubleValue(fullPath, defaultValue, min, max, this.comment);
			this.values.put(String.join(".", fullPath), value);
			this.comment = null;
			return value;
		}

		public ModConfigSpec build() {
			if (!this.currentPath.isEmpty())
				throw new IllegalArgumentException("Missing pop() for " + this.currentPath);
			return new ModConfigSpec(new LinkedHashMap<>(this.values), new LinkedHashMap<>(this.sectionComments));
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private T value;

		ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = List.copyOf(path);
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.value = defaultValue;
		}

		public List<String> getPath() {
			return this.path;
		}

		public String getComment() {
			return this.comment;
		}

		@Override
		public T get() {
			return this.value;
		}

		public T getDefault() {
			return this.defaultValue;
		}

		/**
		 * Only this field changes; NeoForge's set writes into the loaded config.
		 */
		public void set(T value) {
			this.value = value;
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		private final double min;
		private final double max;

		DoubleValue(List<String> path, double defaultValue, double min, double max, String comment) {
			super(path, defaultValue, comment);
			this.min = min;
			this.max = max;
		}

		public double getMin() {
			return this.min;
		}

		public double getMax() {
			return this.max;
		}
	}
}
