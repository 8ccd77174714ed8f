// Stand-in for Minecraft's MobEffectInstance: a plain replacement holding only the members this mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;

	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Holder<MobEffect> getEffect() {
		return this.effect;
	}

	public int getDuration() {
		return this.duration;
	}

	public int getAmplifier() {
		return this.amplifier;
	}

	/**
	 * A duration of -1 ends the effect here; the game treats it as infinite and keeps it.
	 */
	public boolean tick(LivingEntity entity) {
		if (this.duration > 0) {
			if (this.effect.value().shouldApplyEffectTickThisTick(this.duration, this.amplifier) && !this.effect.value().applyEffectTick(entity, this.amplifier)) {
				this.duration = 0;
				return false;
			}
			this.duration--;
		}
		return this.duration > 0;
	}
}
