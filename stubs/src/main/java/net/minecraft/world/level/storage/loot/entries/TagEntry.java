// Stand-in for Minecraft's TagEntry: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

public class TagEntry {
}
