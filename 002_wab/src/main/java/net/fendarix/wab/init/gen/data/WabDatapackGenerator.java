/*
 * Generates datapack JSON for the mod's data-driven registry entries during data generation. The
 * shared BUILDER pairs each registry with a bootstrap method that registers entries into it. The
 * NeoForge provider waits for the registries future, merges these entries over the built-in
 * lookup, and writes them to the pack output.
 */
package net.fendarix.wab.init.gen.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.fendarix.wab.init.gen.data.bootstrap.WabBannerGenerator;
import net.fendarix.wab.init.gen.data.bootstrap.WabBiomeModifierGenerator;
import net.fendarix.wab.init.gen.data.bootstrap.WabDamageTypeGenerator;
import net.fendarix.wab.init.gen.data.bootstrap.WabEnchantmentGenerator;
import net.fendarix.wab.init.gen.data.bootstrap.WabEnchantmentProviderGenerator;
import net.fendarix.wab.init.gen.data.bootstrap.WabFeatureGenerator;
import net.fendarix.wab.init.gen.data.bootstrap.WabTrimPatternGenerator;

public class WabDatapackGenerator extends DatapackBuiltinEntriesProvider {
    /**
     * Public and static, so the same bootstrap set can be used outside this provider. Each add
     * binds one registry key to the method that fills it through a bootstrap context.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.TRIM_PATTERN, WabTrimPatternGenerator::bootstrap)
            .add(Registries.BANNER_PATTERN, WabBannerGenerator::bootstrap)
            .add(Registries.DAMAGE_TYPE, WabDamageTypeGenerator::bootstrap)
            .add(Registries.ENCHANTMENT, WabEnchantmentGenerator::bootstrap)
            .add(Registries.ENCHANTMENT_PROVIDER, WabEnchantmentProviderGenerator::bootstrap)
            .add(Registries.CONFIGURED_FEATURE, WabFeatureGenerator::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, WabBiomeModifierGenerator::bootstrap);

    public WabDatapackGenerator(final PackOutput output, final CompletableFuture<HolderLookup.Provider> registries) {
        // The namespace set limits the written files to entries whose keys use wan_ancient_beasts.
        super(output, registries, BUILDER, Set.of("wan_ancient_beasts"));
    }
}
