// Stand-in for Minecraft's EnchantmentEffectComponents: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

public interface EnchantmentEffectComponents {
	/**
	 * The types here are built with no codec, unlike Minecraft's, which give each type a
	 * persistent codec for enchantment data.
	 */
	DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE = register("damage", DataComponentType.<List<ConditionalEffect<EnchantmentValueEffect>>>builder().build());
	DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = register("post_attack", DataComponentType.<List<TargetedConditionalEffect<EnchantmentEntityEffect>>>builder().build());
	DataComponentType<?> PREVENT_EQUIPMENT_DROP = register("prevent_equipment_drop", DataComponentType.builder().build());

	private static <T> DataComponentType<T> register(String name, DataComponentType<T> type) {
		return Registry.register(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), type);
	}
}
