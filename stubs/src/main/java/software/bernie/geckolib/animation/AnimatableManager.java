// Stand-in for GeckoLib's AnimatableManager: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animation;

public class AnimatableManager {
}
