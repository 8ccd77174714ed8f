// Stand-in for Minecraft's LootContextParamSet: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
