// Stand-in for Minecraft's SwordItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

public class SwordItem {
}
