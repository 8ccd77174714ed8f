// Stand-in for GeckoLib's AnimationController: a plain replacement holding only the members this mod calls.
package software.bernie.geckolib.animation;

import java.util.Objects;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.keyframe.event.ParticleKeyframeEvent;

public class AnimationController<T extends GeoAnimatable> {
	protected final T animatable;
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected int transitionLength;
	protected ParticleKeyframeHandler<T> particleKeyframeHandler;
	protected RawAnimation currentRawAnimation;
	protected State animationState = State.STOPPED;
	protected boolean needsAnimationReload = false;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = animationHandler;
	}

	public String getName() {
		return this.name;
	}

	public AnimationController<T> setParticleKeyframeHandler(ParticleKeyframeHandler<T> particleKeyframeHandler) {
		this.particleKeyframeHandler = particleKeyframeHandler;
		return this;
	}

	public void forceAnimationReset() {
		this.needsAnimationReload = true;
	}

	public void setAnimation(RawAnimation rawAnimation) {
		if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
			stop();
			return;
		}
		// The new animation is only recorded, and every call sets RUNNING. GeckoLib instead builds
		// a queue from the model and starts a TRANSITIONING state, or stops the controller if that
		// fails.
		if (this.needsAnimationReload || !Objects.equals(rawAnimation, this.currentRawAnimation)) {
			this.currentRawAnimation = rawAnimation;
			this.needsAnimationReload = false;
		}
		this.animationState = State.RUNNING;
	}

	public void stop() {
		this.animationState = State.STOPPED;
	}

	public RawAnimation getCurrentRawAnimation() {
		return this.currentRawAnimation;
	}

	public State getAnimationState() {
		return this.animationState;
	}

	public PlayState process(AnimationState<T> state) {
		PlayState result = this.stateHandler.handle(state.withController(this));
		if (result == PlayState.STOP)
			stop();
		return result;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	@FunctionalInterface
	public interface ParticleKeyframeHandler<A extends GeoAnimatable> {
		void handle(ParticleKeyframeEvent<A> event);
	}

	public enum State {
		RUNNING,
		STOPPED
	}
}
