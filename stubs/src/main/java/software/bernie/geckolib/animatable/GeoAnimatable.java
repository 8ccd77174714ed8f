// Stand-in for GeckoLib's GeoAnimatable: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animatable;

public class GeoAnimatable {
}
