// Stand-in for Minecraft's NbtUtils: a plain replacement holding only the members this mod calls.
package net.minecraft.nbt;

public class NbtUtils {
}
