// Stand-in for GeckoLib's BakedGeoModel: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
