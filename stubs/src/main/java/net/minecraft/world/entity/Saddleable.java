// Stand-in for Minecraft's Saddleable: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public class Saddleable {
}
