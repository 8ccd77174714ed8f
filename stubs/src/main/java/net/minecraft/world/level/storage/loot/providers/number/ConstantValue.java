// Stand-in for Minecraft's ConstantValue: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

public class ConstantValue {
}
