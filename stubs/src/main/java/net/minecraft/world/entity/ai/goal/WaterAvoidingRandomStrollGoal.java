// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomStrollGoal {
}
