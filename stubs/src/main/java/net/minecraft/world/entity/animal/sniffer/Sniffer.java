// Stand-in for Minecraft's Sniffer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal.sniffer;

public class Sniffer {
}
