// Stand-in for Minecraft's FlyingAnimal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
	boolean isFlying();
}
