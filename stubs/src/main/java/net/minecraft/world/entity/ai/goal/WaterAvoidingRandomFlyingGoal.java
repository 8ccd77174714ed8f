// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
	public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
		super(mob, speedModifier);
	}

	@Nullable
	@Override
	protected Vec3 getPosition() {
		Vec3 view = this.mob.getViewVector(0.0F);
		Vec3 pos = HoverRandomPos.getPos(this.mob, 8, 7, view.x, view.z, (float) (Math.PI / 2), 3, 1);
		// Both stubbed helpers always return null, unlike Minecraft's searches, so this does too.
		return pos != null ? pos : AirAndWaterRandomPos.getPos(this.mob, 8, 4, -2, view.x, view.z, Math.PI / 2);
	}
}
