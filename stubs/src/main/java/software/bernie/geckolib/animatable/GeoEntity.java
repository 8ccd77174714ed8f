// Stand-in for GeckoLib's GeoEntity: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
