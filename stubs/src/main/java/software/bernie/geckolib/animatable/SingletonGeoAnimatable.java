// Stand-in for GeckoLib's SingletonGeoAnimatable: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
}
