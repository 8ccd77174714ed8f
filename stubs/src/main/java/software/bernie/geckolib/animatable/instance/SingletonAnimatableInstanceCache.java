// Stand-in for GeckoLib's SingletonAnimatableInstanceCache: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animatable.instance;

public class SingletonAnimatableInstanceCache {
}
