/*
 * Defines six enchantments as data. Each builder sets the items that take it, its weight, level
 * cap, cost range, anvil cost and slot, then may add an exclusive set and an effect. Two attach
 * custom post-attack effects and one adds damage against a tag of mobs. The three on
 * WabTags.Items.BRUSHER_ENCHANTABLE get no effects in this file. Item sets and exclusive sets come
 * from registry lookups on the context, so every named tag must resolve when the data is built.
 */
package net.fendarix.wab.init.gen.data.bootstrap;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.fendarix.wab.enchantment.BloodThirst;
import net.fendarix.wab.enchantment.LifeSteal;
import net.fendarix.wab.init.data.WabEnchantments;
import net.fendarix.wab.init.data.WabTags;

public class WabEnchantmentGenerator {
	public static void bootstrap(BootstrapContext<Enchantment> context) {
		// The enchantment lookup is used only to resolve the exclusive-set tags.
		HolderGetter<Enchantment> enchantments = context.lookup(Registries.ENCHANTMENT);
		HolderGetter<Item> items = context.lookup(Registries.ITEM);

		// After the two item sets come weight 5, max level 5, the min and max cost, and anvil cost
		// 2. dynamicCost(base, step) gives base + step × (level − 1), so level 3 needs at least 5
		// + 16 = 21 and allows at most 25 + 16 = 41. The bonus is 2.5 per level, 12.5 at level 5.
		// It applies only when the struck entity, the THIS target, is in ANCIENT_MOBS.
		register(context, WabEnchantments.HUNTER_MARK,
				Enchantment.enchantment(Enchantment.definition(
						items.getOrThrow(ItemTags.WEAPON_ENCHANTABLE),
						items.getOrThrow(ItemTags.SWORD_ENCHANTABLE),
						5, 5, Enchantment.dynamicCost(5, 8), Enchantment.dynamicCost(25, 8), 2, EquipmentSlotGroup.MAINHAND))
				.exclusiveWith(enchantments.getOrThrow(EnchantmentTags.DAMAGE_EXCLUSIVE))
				.withEffect(
						EnchantmentEffectComponents.DAMAGE,
						new AddValue(LevelBasedValue.perLevel(2.5f)),
						LootItemEntityPropertyCondition.hasProperties(LootContext.EntityTarget.THIS, EntityPredicate.Builder.entity().of(WabTags.Entities.ANCIENT_MOBS).build())
				)
		);

		// With a single item set, that set is both the supported and the primary items. The
		// attacker is the enchanted party and the victim the affected one. BloodThirst gets 2 per
		// level, so 6 at the level cap of 3.
		register(context, WabEnchantments.BLOOD_THIRST,
				Enchantment.enchantment(Enchantment.definition(
						items.getOrThrow(WabTags.Items.ANCIENT_CLUB_ENCHANTABLE),
						7, 3, Enchantment.dynamicCost(5, 15),
						Enchantment.dynamicCost(30, 15), 2, EquipmentSlotGroup.MAINHAND))
				.exclusiveWith(enchantments.getOrThrow(WabTags.Enchantments.ANCIENT_CLUB_EXCLUSIVE))
				.withEffect(
						EnchantmentEffectComponents.POST_ATTACK,
						EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM,
						new BloodThirst(LevelBasedValue.perLevel(2.f))
				)
		);

		// Linear(1, 1) is 1 + 1 × (level − 1), and with a max level of 1 that is always 1.
		// Constant costs make the enchanting range 20 to 50 at every level.
		register(context, WabEnchantments.LIFE_STEAL,
				Enchantment.enchantment(Enchantment.definition(
						items.getOrThrow(WabTags.Items.ANCIENT_CLUB_ENCHANTABLE),
						3, 1, Enchantment.constantCost(20),
						Enchantment.constantCost(50), 6, EquipmentSlotGroup.MAINHAND))
				.exclusiveWith(enchantments.getOrThrow(WabTags.Enchantments.ANCIENT_CLUB_EXCLUSIVE))
				.withEffect(
						EnchantmentEffectComponents.POST_ATTACK,
						EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM,
						new LifeSteal(new LevelBasedValue.Linear(1.00f, 1.00f))
				)
		);

		// It names no exclusive set, so it adds no exclusivity of its own.
		register(context, WabEnchantments.PRESERVATION,
				Enchantment.enchantment(Enchantment.definition(
						items.getOrThrow(WabTags.Items.BRUSHER_ENCHANTABLE),
						10, 4, Enchantment.dynamicCost(2, 12),
						Enchantment.dynamicCost(15, 12), 1, EquipmentSlotGroup.MAINHAND))
		);

		// EGG_THIEF below uses the same BRUSHER_LOOT_EXCLUSIVE set.
		register(context, WabEnchantments.TREASURE_HUNTER,
				Enchantment.enchantment(Enchantment.definition(
						items.getOrThrow(WabTags.Items.BRUSHER_ENCHANTABLE),
						8, 3, Enchantment.dynamicCost(4, 10),
						Enchantment.dynamicCost(20, 10), 2, EquipmentSlotGroup.MAINHAND))
				.exclusiveWith(enchantments.getOrThrow(WabTags.Enchantments.BRUSHER_LOOT_EXCLUSIVE))
		);

		register(context, WabEnchantments.EGG_THIEF,
				Enchantment.enchantment(Enchantment.definition(
						items.getOrThrow(WabTags.Items.BRUSHER_ENCHANTABLE),
						5, 3, Enchantment.dynamicCost(5, 12),
						Enchantment.dynamicCost(25, 12), 2, EquipmentSlotGroup.MAINHAND))
				.exclusiveWith(enchantments.getOrThrow(WabTags.Enchantments.BRUSHER_LOOT_EXCLUSIVE))
		);
	}

	/**
	 * build gets the key's location, which the builder uses to form the description translation
	 * key, so the name follows the key.
	 */
	private static void register(BootstrapContext<Enchantment> registry, ResourceKey<Enchantment> key, Enchantment.Builder builder) {
		registry.register(key, builder.build(key.location()));
	}
}
