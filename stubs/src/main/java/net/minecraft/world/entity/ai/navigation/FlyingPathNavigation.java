// Stand-in for Minecraft's FlyingPathNavigation: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.navigation;

public class FlyingPathNavigation {
}
