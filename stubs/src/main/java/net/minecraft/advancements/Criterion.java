// Stand-in for Minecraft's Criterion: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * The codec can only encode, and parsing always fails, unlike Minecraft, whose Criterion codec
 * reads a trigger id and its conditions.
 */
public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
	public static final Codec<Criterion<?>> CODEC = new Codec<>() {
		@Override
		public <O> DataResult<O> encodeStart(DynamicOps<O> ops, Criterion<?> input) {
			return input.encode(ops);
		}

		@Override
		public <O> DataResult<Criterion<?>> parse(DynamicOps<O> ops, O input) {
			return DataResult.error(() -> "Criteria are only written by this stand-in");
		}
	};

	private <O> DataResult<O> encode(DynamicOps<O> ops) {
		Map<String, O> map = new LinkedHashMap<>();
		map.put("trigger", ops.createString(String.valueOf(BuiltInRegistries.TRIGGER_TYPES.getKey(this.trigger))));
		return this.trigger.codec().encodeStart(ops, this.triggerInstance).map(conditions -> {
			map.put("conditions", conditions);
			return ops.createMap(map);
		});
	}
}
