// Stand-in for Minecraft's SetItemCountFunction: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.functions;

public class SetItemCountFunction {
}
