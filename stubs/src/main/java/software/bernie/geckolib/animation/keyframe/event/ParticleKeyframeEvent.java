// Stand-in for GeckoLib's ParticleKeyframeEvent: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animation.keyframe.event;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class ParticleKeyframeEvent<T extends GeoAnimatable> {
}
