// Stand-in for Minecraft's EntityTypeTagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

public class EntityTypeTagsProvider {
}
