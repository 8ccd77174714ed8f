// Stand-in for Minecraft's EnchantmentEffectComponents: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

public interface EnchantmentEffectComponents {
	/** The vanilla effect component types below by their path in the "minecraft" namespace, for the registry to register. */
	Map<String, DataComponentType<?>> VANILLA = new LinkedHashMap<>();
	DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE = register("damage");
	DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = register("post_attack");
	DataComponentType<?> PREVENT_EQUIPMENT_DROP = register("prevent_equipment_drop");

	private static <T> DataComponentType<T> register(String path) {
		DataComponentType<T> type = DataComponentType.<T>builder().build();
		VANILLA.put(path, type);
		return type;
	}
}
