// Stand-in for GeckoLib's AnimationProcessor: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
	private final Map<String, GeoBone> bones = new HashMap<>();

	public void setActiveModel(BakedGeoModel model) {
		this.bones.clear();
		for (GeoBone bone : model.topLevelBones())
			registerBone(bone);
	}

	private void registerBone(GeoBone bone) {
		this.bones.put(bone.getName(), bone);
		for (GeoBone child : bone.getChildBones())
			registerBone(child);
	}

	public GeoBone getBone(String boneName) {
		return this.bones.get(boneName);
	}
}
