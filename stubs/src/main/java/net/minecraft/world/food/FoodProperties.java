// Stand-in for Minecraft's FoodProperties: a plain replacement holding only the members this mod calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, float saturation, List<PossibleEffect> effects) {
	public record PossibleEffect(Supplier<MobEffectInstance> effectSupplier, float probability) {
		public MobEffectInstance effect() {
			return this.effectSupplier.get();
		}
	}

	public static class Builder {
		private int nutrition;
		private float saturationModifier;
		private final List<PossibleEffect> effects = new ArrayList<>();

		public Builder nutrition(int nutrition) {
			this.nutrition = nutrition;
			return this;
		}

		public Builder saturationModifier(float saturationModifier) {
			this.saturationModifier = saturationModifier;
			return this;
		}

		public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
			this.effects.add(new PossibleEffect(effect, probability));
			return this;
		}

		public FoodProperties build() {
			return new FoodProperties(this.nutrition, this.nutrition * this.saturationModifier * 2.0F, List.copyOf(this.effects));
		}
	}
}
