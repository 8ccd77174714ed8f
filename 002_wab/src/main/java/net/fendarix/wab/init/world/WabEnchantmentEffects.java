/*
 * Registers the codecs for two custom enchantment entity effects so that enchantment data can name
 * them by id, and provides a helper that adds up two enchantment levels on a player's main-hand
 * item.
 */
package net.fendarix.wab.init.world;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.enchantment.BloodThirst;
import net.fendarix.wab.enchantment.LifeSteal;
import net.fendarix.wab.init.data.WabEnchantments;

public class WabEnchantmentEffects {

    public static final DeferredRegister<MapCodec<? extends EnchantmentEntityEffect>> ENCHANTMENTS = DeferredRegister.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, "wan_ancient_beasts");

    /**
     * This registry holds codecs rather than effect instances; each supplier just hands back the
     * effect class's static CODEC.
     */
    public static final DeferredHolder<MapCodec<? extends EnchantmentEntityEffect>, MapCodec<BloodThirst>> BLOOD_THIRST = ENCHANTMENTS.register("blood_thirst", () -> BloodThirst.CODEC);

    public static final DeferredHolder<MapCodec<? extends EnchantmentEntityEffect>, MapCodec<LifeSteal>> LIFE_STEAL = ENCHANTMENTS.register("life_steal", () -> LifeSteal.CODEC);


    /**
     * Looks up both enchantment holders through the player's registry access and sums their levels
     * on the main-hand stack; for example, TREASURE_HUNTER 2 and EGG_THIEF 1 give 3, and an item
     * with neither gives 0.
     */
    public static int getArchaeologyLuck(Player player) {
        return EnchantmentHelper.getTagEnchantmentLevel(WabEnchantments.getHolder(player.registryAccess(), WabEnchantments.TREASURE_HUNTER), player.getMainHandItem())
                + EnchantmentHelper.getTagEnchantmentLevel(WabEnchantments.getHolder(player.registryAccess(), WabEnchantments.EGG_THIEF), player.getMainHandItem());
    }
}
