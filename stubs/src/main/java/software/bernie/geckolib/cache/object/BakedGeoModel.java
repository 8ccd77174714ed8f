// Stand-in for GeckoLib's BakedGeoModel: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}
