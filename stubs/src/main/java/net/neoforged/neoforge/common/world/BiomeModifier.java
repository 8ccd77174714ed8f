// Stand-in for NeoForge's BiomeModifier: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {
}
