// Stand-in for Minecraft's IronGolem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal;

public class IronGolem {
}
