// Stand-in for Minecraft's LootItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

public class LootItem {
}
