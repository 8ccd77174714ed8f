// Stand-in for Minecraft's CubeDefinition: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
	private final int texU;
	private final int texV;
	private final float originX;
	private final float originY;
	private final float originZ;
	private final float dimensionX;
	private final float dimensionY;
	private final float dimensionZ;
	private final CubeDeformation grow;
	private final boolean mirror;

	CubeDefinition(int texU, int texV, float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ, CubeDeformation grow, boolean mirror) {
		this.texU = texU;
		this.texV = texV;
		this.originX = originX;
		this.originY = originY;
		this.originZ = originZ;
		this.dimensionX = dimensionX;
		this.dimensionY = dimensionY;
		this.dimensionZ = dimensionZ;
		this.grow = grow;
		this.mirror = mirror;
	}

	/**
	 * Ignores texture size and offsets and keeps only the grown bounds, while the game's bake also
	 * builds textured faces.
	 */
	public ModelPart.Cube bake(int texWidth, int texHeight) {
		return new ModelPart.Cube(this.originX - this.grow.growX, this.originY - this.grow.growY, this.originZ - this.grow.growZ,
				this.originX + this.dimensionX + this.grow.growX, this.originY + this.dimensionY + this.grow.growY, this.originZ + this.dimensionZ + this.grow.growZ, this.mirror);
	}
}
