// Stand-in for GeckoLib's GeoBone: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.cache.object;

public class GeoBone {
}
