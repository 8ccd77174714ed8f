// Stand-in for Minecraft's Container: a plain replacement holding only the members this mod calls.
package net.minecraft.world;

public class Container {
}
