/*
 * A hang glider that is held in use while the holder is airborne and falling. Each use tick
 * overrides the holder's velocity with a slow forward glide and damps fall distance. It wears
 * durability on a global timer and stops as soon as canUse fails.
 */
package net.fendarix.wab.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.fendarix.wab.init.world.WabItems;

public class HangGlider extends Item {

    public HangGlider(Item.Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is effectively unlimited, so the use lasts until canUse fails or the player
        // releases it.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Use only starts in midair while moving downward, outside water, lava and powder snow.
        if (this.canUse(player)) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(itemstack);
        } else {
            return InteractionResultHolder.fail(itemstack);
        }
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack itemStack, int remainingUseDuration) {
        if (this.canUse(entity)){
            Vec3 dir = entity.getLookAngle().scale(0.4);
            // Horizontal speed is the look vector times 0.4 and then 0.6, at most 0.24 per tick.
            // Vertical speed is -0.08 minus 0.06 per unit of fallDistance, which gives -0.14 at
            // fallDistance 1. It stays negative, which keeps canUse true.
            entity.setDeltaMovement(dir.x * 0.6, -0.08 + entity.fallDistance * -0.06, dir.z * 0.6);
            // Wear follows the world's game time rather than the time since use began, so one
            // point is lost every 50 game ticks.
            if (level.getGameTime() % 50 == 0)
                itemStack.hurtAndBreak(1, entity, EquipmentSlot.MAINHAND);
            // Fall distance shrinks by 10% each tick but never drops below 1. For example, 5
            // becomes 4.5, and 1.05 becomes 1.
            entity.fallDistance = Math.max(entity.fallDistance * 0.9f, 1.f);
        }else
            entity.stopUsingItem();
    }

    public boolean canUse(LivingEntity entity){
        return !entity.onGround() && entity.getDeltaMovement().y < 0 && !entity.isInWater() && !entity.isInLava() && !entity.isInPowderSnow;
    }

    @Override
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        // Only the glider feather repairs this item.
        return repair.is(WabItems.GLIDER_FEATHER.get());
    }

    @Override
    public int getEnchantmentValue() {
        return 15;
    }
}
