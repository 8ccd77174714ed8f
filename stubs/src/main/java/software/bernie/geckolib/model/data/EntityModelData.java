// Stand-in for GeckoLib's EntityModelData: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.model.data;

public class EntityModelData {
}
