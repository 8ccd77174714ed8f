// Stand-in for Minecraft's MobEffectsPredicate: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;

/**
 * A plain effect list with no amplifier or duration conditions, unlike Minecraft's map from effect
 * to instance predicate.
 */
public record MobEffectsPredicate(List<Holder<MobEffect>> effects) {
	public static final Codec<MobEffectsPredicate> CODEC = BuiltInRegistries.MOB_EFFECT.holderByNameCodec().listOf().xmap(MobEffectsPredicate::new, MobEffectsPredicate::effects);

	public static class Builder {
		private final List<Holder<MobEffect>> effects = new ArrayList<>();

		public static Builder effects() {
			return new Builder();
		}

		public Builder and(Holder<MobEffect> effect) {
			this.effects.add(effect);
			return this;
		}

		public Optional<MobEffectsPredicate> build() {
			return this.effects.isEmpty() ? Optional.empty() : Optional.of(new MobEffectsPredicate(List.copyOf(this.effects)));
		}
	}
}
