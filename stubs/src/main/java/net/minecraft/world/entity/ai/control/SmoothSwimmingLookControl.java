// Stand-in for Minecraft's SmoothSwimmingLookControl: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.control;

public class SmoothSwimmingLookControl {
}
