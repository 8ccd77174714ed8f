// Stand-in for Minecraft's EnchantmentEffectComponents: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

public interface EnchantmentEffectComponents {
	DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE = DataComponentType.<List<ConditionalEffect<EnchantmentValueEffect>>>builder().build();
	DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = DataComponentType.<List<TargetedConditionalEffect<EnchantmentEntityEffect>>>builder().build();
	DataComponentType<?> PREVENT_EQUIPMENT_DROP = DataComponentType.builder().build();
}
