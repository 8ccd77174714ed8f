// Stand-in for GeckoLib's DefaultedGeoModel: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
	private final ResourceLocation modelPath;
	private final ResourceLocation texturePath;
	private final ResourceLocation animationsPath;

	public DefaultedGeoModel(ResourceLocation assetSubpath) {
		this.modelPath = ResourceLocation.fromNamespaceAndPath(assetSubpath.getNamespace(), "geo/" + subtype() + "/" + assetSubpath.getPath() + ".geo.json");
		this.texturePath = ResourceLocation.fromNamespaceAndPath(assetSubpath.getNamespace(), "textures/" + subtype() + "/" + assetSubpath.getPath() + ".png");
		this.animationsPath = ResourceLocation.fromNamespaceAndPath(assetSubpath.getNamespace(), "animations/" + subtype() + "/" + assetSubpath.getPath() + ".animation.json");
	}

	protected abstract String subtype();

	@Override
	public ResourceLocation getModelResource(T animatable) {
		return this.modelPath;
	}

	@Override
	public ResourceLocation getTextureResource(T animatable) {
		return this.texturePath;
	}

	@Override
	public ResourceLocation getAnimationResource(T animatable) {
		return this.animationsPath;
	}
}
