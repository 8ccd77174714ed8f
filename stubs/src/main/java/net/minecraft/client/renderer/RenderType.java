// Stand-in for Minecraft's RenderType: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private static final RenderType CUTOUT = new RenderType("cutout", null);
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	public static RenderType cutout() {
		return CUTOUT;
	}

	public static RenderType entityCutout(ResourceLocation location) {
		return new RenderType("entity_cutout", location);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation location) {
		return new RenderType("entity_cutout_no_cull", location);
	}

	/**
	 * Equality here compares name and texture; Minecraft instead caches one object per texture, so
	 * its equal types are the same object.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof RenderType other && this.name.equals(other.name) && java.util.Objects.equals(this.texture, other.texture);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(this.name, this.texture);
	}

	@Override
	public String toString() {
		return this.texture == null ? this.name : this.name + "[" + this.texture + "]";
	}
}
