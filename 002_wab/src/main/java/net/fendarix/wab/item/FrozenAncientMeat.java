package net.fendarix.wab.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * An item whose use lasts a fixed time, whatever the stack or user.
 */
public class FrozenAncientMeat extends Item {
    public FrozenAncientMeat(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(@NotNull ItemStack itemstack, @NotNull LivingEntity entity) {
        // Uses always take 64 ticks.
        return 64;
    }
}
