// Stand-in for Minecraft's ItemTagsProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.tags;

public class ItemTagsProvider {
}
