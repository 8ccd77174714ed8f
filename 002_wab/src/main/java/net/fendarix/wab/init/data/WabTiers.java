/*
 * Defines one tool tier: iron-level drops, 250 uses, speed 3, +3 damage, enchantability 14,
 * repaired by the eater tooth item, which is fetched lazily.
 */
package net.fendarix.wab.init.data;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;
import net.fendarix.wab.init.world.WabItems;

public class WabTiers {
    public static final SimpleTier EATER_TOOTH = new SimpleTier(BlockTags.INCORRECT_FOR_IRON_TOOL, 250, 3f, 3f, 14,
            () -> Ingredient.of(WabItems.EATER_TOOTH.get()));
}
