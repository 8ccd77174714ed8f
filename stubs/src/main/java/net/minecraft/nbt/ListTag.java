// Stand-in for Minecraft's ListTag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

public class ListTag {
}
