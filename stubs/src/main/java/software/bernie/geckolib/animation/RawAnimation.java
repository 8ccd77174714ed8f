// Stand-in for GeckoLib's RawAnimation: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animation;

public class RawAnimation {
}
