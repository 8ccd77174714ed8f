// Stand-in for Minecraft's LootContextParams: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParams {
}
