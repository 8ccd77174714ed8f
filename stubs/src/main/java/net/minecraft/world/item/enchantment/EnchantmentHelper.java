// Stand-in for Minecraft's EnchantmentHelper: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;

public class EnchantmentHelper {
	public static int getTagEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.getEnchantments().getLevel(enchantment);
	}

	public static int getEnchantmentLevel(Holder<Enchantment> enchantment, LivingEntity entity) {
		int level = 0;
		// Every equipment slot is checked here, while Minecraft checks only the slots that the
		// enchantment's definition allows.
		for (EquipmentSlot slot : EquipmentSlot.values()) level = Math.max(level, getTagEnchantmentLevel(enchantment, entity.getItemBySlot(slot)));
		return level;
	}

	public static boolean has(ItemStack stack, DataComponentType<?> componentType) {
		for (Holder<Enchantment> enchantment : stack.getEnchantments().keySet()) {
			if (enchantment.value().effects().containsKey(componentType)) return true;
		}
		return false;
	}

	public static void updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
		ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(stack.getEnchantments());
		updater.accept(mutable);
		stack.setEnchantments(mutable.toImmutable());
	}

	public static void enchantItemFromProvider(ItemStack stack, RegistryAccess registries, ResourceKey<EnchantmentProvider> key, DifficultyInstance difficulty, RandomSource random) {
		registries.registry(Registries.ENCHANTMENT_PROVIDER).map(registry -> registry.get(key)).ifPresent(provider -> updateEnchantments(stack, mutable -> provider.enchant(stack, mutable, random, difficulty)));
	}
}
