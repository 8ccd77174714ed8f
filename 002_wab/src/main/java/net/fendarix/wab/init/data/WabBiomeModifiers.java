/*
 * Holds biome modifier registry keys for the toxlacanth spawn entries, one plain and one
 * underground, under the mod's namespace.
 */
package net.fendarix.wab.init.data;

import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.fendarix.wab.WanAncientBeasts;

public class WabBiomeModifiers {
    public static class Spawn {
        public static final ResourceKey<BiomeModifier> SPAWN_TOXLACANTH = key("toxlacanth");
        public static final ResourceKey<BiomeModifier> SPAWN_TOXLACANTH_UNDERGROUND = key("toxlacanth_underground");

        /**
         * Builds a key only; calling it registers nothing.
         */
        private static ResourceKey<BiomeModifier> key(String name) {
            return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, WanAncientBeasts.resource(name));
        }
    }
}
