// Stand-in for Minecraft's MenuProvider: a plain replacement holding only the members this mod calls.
package net.minecraft.world;

public class MenuProvider {
}
