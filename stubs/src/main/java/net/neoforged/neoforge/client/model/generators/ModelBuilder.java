// Stand-in for NeoForge's ModelBuilder: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
	protected ModelFile parent;
	protected final Map<String, String> textures = new LinkedHashMap<>();
	protected final List<ElementBuilder> elements = new ArrayList<>();
	protected final ExistingFileHelper existingFileHelper;

	protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
		super(outputLocation);
		this.existingFileHelper = existingFileHelper;
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	/**
	 * NeoForge's ModelBuilder calls assertExistence on the parent before storing it; this stub
	 * stores any parent unchecked.
	 */
	public T parent(ModelFile parent) {
		this.parent = parent;
		return self();
	}

	/**
	 * For a texture not starting with '#', NeoForge asks the ExistingFileHelper whether it exists
	 * and throws if not; this stub checks nothing.
	 */
	public T texture(String key, String texture) {
		this.textures.put(key, texture);
		return self();
	}

	public T texture(String key, ResourceLocation texture) {
		return texture(key, texture.toString());
	}

	public ElementBuilder element() {
		ElementBuilder element = new ElementBuilder();
		this.elements.add(element);
		return element;
	}

	public JsonObject toJson() {
		JsonObject root = new JsonObject();
		if (this.parent != null)
			root.addProperty("parent", this.parent.getLocation().toString());
		if (!this.textures.isEmpty()) {
			JsonObject textures = new JsonObject();
			this.textures.forEach(textures::addProperty);
			root.add("textures", textures);
		}
		if (!this.elements.isEmpty()) {
			JsonArray elements = new JsonArray();
			this.elements.forEach(element -> elements.add(element.toJson()));
			root.add("elements", elements);
		}
		return root;
	}

	public class ElementBuilder {
		private final float[] from = {0, 0, 0};
		private final float[] to = {16, 16, 16};
		private final Map<Direction, FaceBuilder> faces = new LinkedHashMap<>();

		/**
		 * NeoForge rejects coordinates outside -16 to 32 in from and to; this stub accepts any
		 * value.
		 */
		public ElementBuilder from(float x, float y, float z) {
			this.from[0] = x;
			this.from[1] = y;
			this.from[2] = z;
			return this;
		}

		public ElementBuilder to(float x, float y, float z) {
			this.to[0] = x;
			this.to[1] = y;
			this.to[2] = z;
			return this;
		}

		public ElementBuilder allFaces(BiConsumer<Direction, FaceBuilder> action) {
			for (Direction direction : Direction.values())
				action.accept(direction, this.faces.computeIfAbsent(direction, dir -> new FaceBuilder()));
			return this;
		}

		public T end() {
			return self();
		}

		JsonObject toJson() {
			JsonObject element = new JsonObject();
			element.add("from", array(this.from));
			element.add("to", array(this.to));
			JsonObject faces = new JsonObject();
			this.faces.forEach((direction, face) -> faces.add(direction.getName(), face.toJson()));
			element.add("faces", faces);
			return element;
		}

		public class FaceBuilder {
			private float[] uvs;
			private String texture;

			public FaceBuilder uvs(float u1, float v1, float u2, float v2) {
				this.uvs = new float[] {u1, v1, u2, v2};
				return this;
			}

			public FaceBuilder texture(String texture) {
				this.texture = texture;
				return this;
			}

			JsonObject toJson() {
				JsonObject face = new JsonObject();
				if (this.uvs != null)
					face.add("uv", array(this.uvs));
				if (this.texture != null)
					face.addProperty("texture", this.texture);
				return face;
			}
		}
	}

	static JsonArray array(float[] values) {
		JsonArray array = new JsonArray();
		for (float value : values)
			array.add(value);
		return array;
	}
}
