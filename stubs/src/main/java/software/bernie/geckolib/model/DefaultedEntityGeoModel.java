// Stand-in for GeckoLib's DefaultedEntityGeoModel: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.model;

public class DefaultedEntityGeoModel {
}
