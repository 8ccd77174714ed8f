// Stand-in for GeckoLib's EntityModelData: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
