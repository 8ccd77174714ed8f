// Stand-in for GeckoLib's GeoEntityRenderer: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.renderer;

public class GeoEntityRenderer {
}
