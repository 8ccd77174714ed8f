// Stand-in for Minecraft's StructureTagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

public class StructureTagsProvider {
}
