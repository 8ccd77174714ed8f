// Stand-in for Minecraft's RandomLookAroundGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

public class RandomLookAroundGoal {
}
