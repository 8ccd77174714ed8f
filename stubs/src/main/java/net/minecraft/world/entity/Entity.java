// Stand-in for Minecraft's Entity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public class Entity {
}
