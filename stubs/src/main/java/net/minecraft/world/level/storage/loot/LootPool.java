// Stand-in for Minecraft's LootPool: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot;

public class LootPool {
}
