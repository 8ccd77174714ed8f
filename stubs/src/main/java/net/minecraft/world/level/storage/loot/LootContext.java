// Stand-in for Minecraft's LootContext: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
