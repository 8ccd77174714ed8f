/*
 * Registers two enchantment providers, each granting BLOOD_THIRST at a fixed level: 1 for
 * RAID_TAMER and 2 for RAID_TAMER_POST_WAVE_5. The enchantment is looked up by key, so it must be
 * registered in the enchantment registry that is built along with these providers.
 */
package net.fendarix.wab.init.gen.data.bootstrap;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.minecraft.world.item.enchantment.providers.SingleEnchantment;
import net.fendarix.wab.init.data.WabEnchantmentProviders;
import net.fendarix.wab.init.data.WabEnchantments;

public class WabEnchantmentProviderGenerator {
	public static void bootstrap(BootstrapContext<EnchantmentProvider> context) {
		context.register(
				WabEnchantmentProviders.RAID_TAMER,
				new SingleEnchantment(
						context.lookup(Registries.ENCHANTMENT)
								.getOrThrow(WabEnchantments.BLOOD_THIRST),
						ConstantInt.of(1)
				)
		);
		// ConstantInt.of(2) gives level 2 on every use, with no random spread.
		context.register(
				WabEnchantmentProviders.RAID_TAMER_POST_WAVE_5,
				new SingleEnchantment(
						context.lookup(Registries.ENCHANTMENT)
								.getOrThrow(WabEnchantments.BLOOD_THIRST),
						ConstantInt.of(2)
				)
		);
	}
}
