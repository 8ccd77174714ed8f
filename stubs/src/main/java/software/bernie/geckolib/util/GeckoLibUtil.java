// Stand-in for GeckoLib's GeckoLibUtil: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.util;

public class GeckoLibUtil {
}
