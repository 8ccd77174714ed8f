// Stand-in for GeckoLib's GeoRenderLayer: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.renderer.layer;

public class GeoRenderLayer {
}
