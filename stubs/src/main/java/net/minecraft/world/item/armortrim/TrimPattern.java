// Stand-in for Minecraft's TrimPattern: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.armortrim;

public class TrimPattern {
}
