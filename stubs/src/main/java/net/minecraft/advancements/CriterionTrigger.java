// Stand-in for Minecraft's CriterionTrigger: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
	Codec<T> codec();

	default Criterion<T> createCriterion(T instance) {
		return new Criterion<>(this, instance);
	}
}
