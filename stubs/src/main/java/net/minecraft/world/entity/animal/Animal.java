// Stand-in for Minecraft's Animal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal;

public class Animal {
}
