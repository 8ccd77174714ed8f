/*
 * Selects the ginkgo tree feature a sapling grows into, returning verdant or amber keys from
 * WabFeatures according to one flag fixed at construction.
 */
package net.fendarix.wab.tree;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractMegaTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.fendarix.wab.init.data.WabFeatures;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GinkgoTreeGrower extends AbstractMegaTreeGrower {
    public final boolean isVerdant;

    public GinkgoTreeGrower(boolean isVerdant) {
        this.isVerdant = isVerdant;
    }

    @Override
    protected @Nullable ResourceKey<ConfiguredFeature<?, ?>> m_213888_(@NotNull RandomSource random, boolean hasFlowers) {
        // The random source and hasFlowers are ignored, so the result depends only on isVerdant.
        return isVerdant ? WabFeatures.VERDANT_GINKGO : WabFeatures.AMBER_GINKGO;
    }

    @Override
    protected @Nullable ResourceKey<ConfiguredFeature<?, ?>> m_213566_(@NotNull RandomSource random) {
        // Returns the MEGA_ key of the same variant, again ignoring the random source.
        return isVerdant ? WabFeatures.MEGA_VERDANT_GINKGO : WabFeatures.MEGA_AMBER_GINKGO;
    }
}
