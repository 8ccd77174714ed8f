// Stand-in for Minecraft's HolderGetter: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

public class HolderGetter {
}
