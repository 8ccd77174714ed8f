// Stand-in for Minecraft's InstrumentItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

public class InstrumentItem {
}
