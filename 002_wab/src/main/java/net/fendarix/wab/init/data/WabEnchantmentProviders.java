/*
 * Holds registry keys for two tamer raid enchantment providers, the second named for use after
 * wave five. The providers' contents live in data looked up by these keys.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.fendarix.wab.WanAncientBeasts;

public class WabEnchantmentProviders {
    public static final ResourceKey<EnchantmentProvider> RAID_TAMER = ResourceKey.create(Registries.ENCHANTMENT_PROVIDER, WanAncientBeasts.resource("raid/tamer"));
    public static final ResourceKey<EnchantmentProvider> RAID_TAMER_POST_WAVE_5 = ResourceKey.create(Registries.ENCHANTMENT_PROVIDER, WanAncientBeasts.resource("raid/tamer_post_wave_5"));
}
