/*
 * Places the mod's six enchantments in vanilla enchantment tags and in two mod-defined exclusive
 * groups, all generated under the wan_ancient_beasts namespace.
 */
package net.fendarix.wab.init.gen.data.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EnchantmentTagsProvider;
import net.minecraft.tags.EnchantmentTags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.fendarix.wab.init.data.WabEnchantments;
import net.fendarix.wab.init.data.WabTags;

import org.jetbrains.annotations.NotNull;

public class WabEnchantmentTagGenerator extends EnchantmentTagsProvider {
    public WabEnchantmentTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, ExistingFileHelper fileHelper) {
        super(output, provider, "wan_ancient_beasts", fileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // All six are non-treasure. Vanilla tags such as the enchanting-table pool include
        // #non_treasure, so these enchantments become obtainable the ordinary way.
        tag(EnchantmentTags.NON_TREASURE).add(
                WabEnchantments.HUNTER_MARK,
                WabEnchantments.LIFE_STEAL,
                WabEnchantments.BLOOD_THIRST,
                WabEnchantments.PRESERVATION,
                WabEnchantments.TREASURE_HUNTER,
                WabEnchantments.EGG_THIEF
        );
        // Vanilla damage enchantments such as sharpness use this tag as their exclusive set, so
        // none of them can share an item with HUNTER_MARK.
        tag(EnchantmentTags.DAMAGE_EXCLUSIVE).add(WabEnchantments.HUNTER_MARK);
        // Each mod group pairs two enchantments, so an enchantment that names the group as its
        // exclusive set conflicts with both members.
        tag(WabTags.Enchantments.ANCIENT_CLUB_EXCLUSIVE).add(WabEnchantments.BLOOD_THIRST, WabEnchantments.LIFE_STEAL);
        tag(WabTags.Enchantments.BRUSHER_LOOT_EXCLUSIVE).add(WabEnchantments.TREASURE_HUNTER, WabEnchantments.EGG_THIEF);
    }
}
