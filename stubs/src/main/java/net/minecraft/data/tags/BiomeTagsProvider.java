// Stand-in for Minecraft's BiomeTagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

public class BiomeTagsProvider {
}
