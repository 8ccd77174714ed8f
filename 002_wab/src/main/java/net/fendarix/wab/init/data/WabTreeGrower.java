/*
 * Sets up sapling growers for two ginkgo variants. Each grows its MEGA feature when saplings fill
 * a 2x2 square, otherwise its single feature, and neither has a flower-linked variant.
 */
package net.fendarix.wab.init.data;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;

public class WabTreeGrower {
    /* AMBER GINKGO */
    public static final TreeGrower AMBER_GINKGO = new TreeGrower(
            "amber_ginkgo",
            Optional.of(WabFeatures.MEGA_AMBER_GINKGO),
            Optional.of(WabFeatures.AMBER_GINKGO),
            Optional.empty());
    /* VERDANT GINKGO */
    public static final TreeGrower VERDANT_GINKGO = new TreeGrower(
            "verdant_ginkgo",
            Optional.of(WabFeatures.MEGA_VERDANT_GINKGO),
            Optional.of(WabFeatures.VERDANT_GINKGO),
            Optional.empty());
}
