// Stand-in for Minecraft's CompoundTag: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

public class CompoundTag {
}
