// Stand-in for Minecraft's LootTableSubProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.data.loot;

public class LootTableSubProvider {
}
