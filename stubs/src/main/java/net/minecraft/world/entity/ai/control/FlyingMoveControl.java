// Stand-in for Minecraft's FlyingMoveControl: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.control;

public class FlyingMoveControl {
}
