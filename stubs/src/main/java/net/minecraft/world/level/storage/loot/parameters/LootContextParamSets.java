// Stand-in for Minecraft's LootContextParamSets: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets {
	private static final Map<ResourceLocation, LootContextParamSet> REGISTRY = new LinkedHashMap<>();
	public static final LootContextParamSet CHEST = register("chest", builder -> builder.required(LootContextParams.ORIGIN).optional(LootContextParams.THIS_ENTITY));
	public static final LootContextParamSet GIFT = register("gift", builder -> builder.required(LootContextParams.ORIGIN).required(LootContextParams.THIS_ENTITY));
	public static final LootContextParamSet ARCHAEOLOGY = register("archaeology", builder -> builder.required(LootContextParams.ORIGIN).optional(LootContextParams.THIS_ENTITY));
	/**
	 * Only THIS_ENTITY is optional here. Minecraft's block set also allows the block entity and
	 * explosion radius parameters.
	 */
	public static final LootContextParamSet BLOCK = register("block", builder -> builder.required(LootContextParams.BLOCK_STATE).required(LootContextParams.ORIGIN).required(LootContextParams.TOOL).optional(LootContextParams.THIS_ENTITY));

	private static LootContextParamSet register(String id, Consumer<LootContextParamSet.Builder> setter) {
		LootContextParamSet.Builder builder = new LootContextParamSet.Builder();
		setter.accept(builder);
		LootContextParamSet set = builder.build();
		ResourceLocation location = ResourceLocation.withDefaultNamespace(id);
		if (REGISTRY.put(location, set) != null) throw new IllegalStateException("Loot table parameter set " + location + " is already registered");
		return set;
	}
}
