// Stand-in for Minecraft's LootParams: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot;

public class LootParams {
}
