// Stand-in for Minecraft's AbstractHorse: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal.horse;

public class AbstractHorse {
}
