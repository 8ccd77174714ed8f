// Stand-in for Minecraft's ItemSubPredicates: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ItemSubPredicates {
	public static final ItemSubPredicate.Type<ItemEnchantmentsPredicate.Enchantments> ENCHANTMENTS = Registry.register(BuiltInRegistries.ITEM_SUB_PREDICATE_TYPE, "enchantments", new ItemSubPredicate.Type<>(ItemEnchantmentsPredicate.Enchantments.CODEC));
}
