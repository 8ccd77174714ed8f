/*
 * Declares the mod's enchantments through a Forge deferred register, plus a custom enchantment
 * category for brushing tools. Each supplier builds its enchantment only when the register fires,
 * so the holders can be read only after that. Three entries use the custom category and three
 * target the main hand.
 */
package net.fendarix.wab.init.world;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.enchantment.BloodThirst;
import net.fendarix.wab.enchantment.BrusherLootEnchantment;
import net.fendarix.wab.enchantment.BrusherSpeedEnchantment;
import net.fendarix.wab.enchantment.HunterMark;
import net.fendarix.wab.enchantment.LifeSteal;
import net.fendarix.wab.item.Chisel;

public class WabEnchantments {
    /**
     * Matches BrushItem, Chisel and any of their subclasses. The category is created once, when
     * the class loads, and every brushing enchantment below shares it.
     */
    public static final EnchantmentCategory BRUSHER = EnchantmentCategory.create("Brusher", item -> item instanceof BrushItem || item instanceof Chisel);

    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "wan_ancient_beasts");

    /**
     * Unlike the two weapon enchantments that follow, no category is passed here, only the
     * main-hand slot.
     */
    public static final RegistryObject<HunterMark> HUNTER_MARK = ENCHANTMENTS.register(
            "hunter_mark",
            () -> new HunterMark(Enchantment.Rarity.UNCOMMON, EquipmentSlot.MAINHAND)
    );


    /**
     * Blood thirst and life steal are given the same rarity, category and slot, so they differ
     * only in their classes.
     */
    public static final RegistryObject<BloodThirst> BLOOD_THIRST = ENCHANTMENTS.register(
            "blood_thirst",
            () -> new BloodThirst(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND)
    );


    public static final RegistryObject<LifeSteal> LIFE_STEAL = ENCHANTMENTS.register(
            "life_steal",
            () -> new LifeSteal(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND)
    );

    /**
     * The registry name "preservation" is backed by BrusherSpeedEnchantment. Keep that in mind
     * when searching by name, since the two do not match.
     */
    public static final RegistryObject<BrusherSpeedEnchantment> PRESERVATION = ENCHANTMENTS.register(
            "preservation",
            () -> new BrusherSpeedEnchantment(Enchantment.Rarity.UNCOMMON, BRUSHER)
    );

    /**
     * Treasure hunter and egg thief share one class and differ here only in rarity. Code that must
     * tell them apart has to compare against these holders, because an instanceof check cannot.
     */
    public static final RegistryObject<BrusherLootEnchantment> TREASURE_HUNTER = ENCHANTMENTS.register(
            "treasure_hunter",
            () -> new BrusherLootEnchantment(Enchantment.Rarity.UNCOMMON, BRUSHER)
    );

    public static final RegistryObject<BrusherLootEnchantment> EGG_THIEF = ENCHANTMENTS.register(
            "egg_thief",
            () -> new BrusherLootEnchantment(Enchantment.Rarity.RARE, BRUSHER)
    );

}
