// Stand-in for GeckoLib's BlockAndItemGeoLayer: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.renderer.layer;

public class BlockAndItemGeoLayer {
}
