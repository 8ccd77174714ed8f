// Stand-in for GeckoLib's GeoRenderer: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.renderer;

public class GeoRenderer {
}
