// Stand-in for Minecraft's Attributes: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
}
