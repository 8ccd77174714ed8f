// Stand-in for GeckoLib's AnimatableInstanceCache: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animatable.instance;

public class AnimatableInstanceCache {
}
