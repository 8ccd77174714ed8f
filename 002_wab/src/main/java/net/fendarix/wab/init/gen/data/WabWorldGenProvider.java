/*
 * Feeds the configured features from WabFeatureGenerator.bootstrap into Forge's datapack entries
 * provider for data generation, limited to the wan_ancient_beasts namespace.
 */
package net.fendarix.wab.init.gen.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.fendarix.wab.init.gen.data.worldgen.WabFeatureGenerator;

public class WabWorldGenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * Static and shared by every instance; only the Registries.f_256911_ registry is filled, and
     * WabFeatureGenerator::bootstrap fills it.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, WabFeatureGenerator::bootstrap);

    public WabWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, BUILDER, Set.of("wan_ancient_beasts"));
    }
}
