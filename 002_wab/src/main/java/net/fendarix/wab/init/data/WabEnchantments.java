/*
 * Defines keys for the mod's six enchantments and a helper that resolves a key to a live holder.
 * The keys only name registry entries, so the enchantments' effects come from data. Code that
 * needs one of them resolves it through getHolder with the current registry access.
 */
package net.fendarix.wab.init.data;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.fendarix.wab.WanAncientBeasts;

public class WabEnchantments {
    public static final ResourceKey<Enchantment> HUNTER_MARK = ResourceKey.create(Registries.ENCHANTMENT, WanAncientBeasts.resource("hunter_mark"));
    public static final ResourceKey<Enchantment> BLOOD_THIRST = ResourceKey.create(Registries.ENCHANTMENT, WanAncientBeasts.resource("blood_thirst"));
    public static final ResourceKey<Enchantment> LIFE_STEAL = ResourceKey.create(Registries.ENCHANTMENT, WanAncientBeasts.resource("life_steal"));
    public static final ResourceKey<Enchantment> PRESERVATION = ResourceKey.create(Registries.ENCHANTMENT, WanAncientBeasts.resource("preservation"));
    public static final ResourceKey<Enchantment> TREASURE_HUNTER = ResourceKey.create(Registries.ENCHANTMENT, WanAncientBeasts.resource("treasure_hunter"));
    public static final ResourceKey<Enchantment> EGG_THIEF = ResourceKey.create(Registries.ENCHANTMENT, WanAncientBeasts.resource("egg_thief"));

    /**
     * Both lookups throw rather than return empty. The enchantment registry must exist in the
     * given access, and the key must be present there, for example not dropped by a data pack.
     */
    public static Holder<Enchantment> getHolder(RegistryAccess registryAccess, ResourceKey<Enchantment> enchantment) {
        return registryAccess.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
    }
}
