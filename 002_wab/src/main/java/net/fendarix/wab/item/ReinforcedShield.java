/*
 * Defines a shield that also takes CRUSHER_SPIKE block items as repair material. It keeps a
 * boolean "blocking" entry in the stack's CUSTOM_DATA component that tracks whether the shield is
 * currently in use.
 */
package net.fendarix.wab.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.fendarix.wab.init.world.WabBlocks;

import org.jetbrains.annotations.NotNull;

public class ReinforcedShield extends ShieldItem {
    public ReinforcedShield(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean isValidRepairItem(@NotNull ItemStack pToRepair, ItemStack pRepair) {
        // The CRUSHER_SPIKE item is checked first, and any other item falls back to the ShieldItem
        // repair rule.
        return pRepair.is(WabBlocks.CRUSHER_SPIKE.asItem()) || super.isValidRepairItem(pToRepair, pRepair);
    }

    @Override
    public void onUseTick(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
        // The "blocking" tag is set true on every onUseTick call without calling super; finishUsingItem and
        // releaseUsing set it back to false.
        CustomData.update(DataComponents.CUSTOM_DATA, pStack, tag -> tag.putBoolean("blocking", true));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        CustomData.update(DataComponents.CUSTOM_DATA, pStack, tag -> tag.putBoolean("blocking", false));
        // The flag is cleared before delegating, and super's returned stack is passed on
        // unchanged.
        return super.finishUsingItem(pStack, pLevel, pLivingEntity);
    }

    @Override
    public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // Unlike finishUsingItem, this does not call the superclass method, so clearing the tag is
        // the only work done here.
        CustomData.update(DataComponents.CUSTOM_DATA, pStack, tag -> tag.putBoolean("blocking", false));
    }
}
