// Stand-in for NeoForge's BiomeModifiers: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.world;

public class BiomeModifiers {
}
