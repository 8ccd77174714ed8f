// Stand-in for GeckoLib's GeoBlockEntity: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
}
