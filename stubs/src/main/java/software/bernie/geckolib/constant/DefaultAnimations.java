// Stand-in for GeckoLib's DefaultAnimations: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.constant;

import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

public final class DefaultAnimations {
	public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("misc.idle");
	public static final RawAnimation WALK = RawAnimation.begin().thenLoop("move.walk");
	public static final RawAnimation RUN = RawAnimation.begin().thenLoop("move.run");
	public static final RawAnimation SWIM = RawAnimation.begin().thenLoop("move.swim");

	private DefaultAnimations() {
	}

	public static <T extends GeoAnimatable> AnimationController<T> genericWalkRunIdleController(T animatable) {
		return new AnimationController<>(animatable, "Walk/Run/Idle", 0, state -> {
			if (state.isMoving())
				return state.setAndContinue(animatable instanceof LivingEntity entity && entity.isSprinting() ? RUN : WALK);
			return state.setAndContinue(IDLE);
		});
	}

	public static <T extends GeoAnimatable> AnimationController<T> genericSwimIdleController(T animatable) {
		return new AnimationController<>(animatable, "Swim/Idle", 0, state -> state.setAndContinue(state.isMoving() ? SWIM : IDLE));
	}
}
