// Stand-in for Minecraft's Tag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

public class Tag {
}
