// Stand-in for Minecraft's BiomeTags: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

public class BiomeTags {
}
