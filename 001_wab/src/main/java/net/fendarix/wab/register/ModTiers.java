/*
 * Defines one tool tier backed by the eater tooth; its repair ingredient is a supplier, so
 * ModItems.EATER_TOOTH is read only when the ingredient is requested, not at class load.
 */
package net.fendarix.wab.register;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ForgeTier;

public class ModTiers {
    public static final ForgeTier EATER_TOOTH = new ForgeTier(2, 250, 6.0F, 2.0F, 14,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(new ItemLike[]{ModItems.EATER_TOOTH.get()}));
}
