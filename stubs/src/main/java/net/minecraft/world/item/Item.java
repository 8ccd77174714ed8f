// Stand-in for Minecraft's Item: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

public class Item {
}
