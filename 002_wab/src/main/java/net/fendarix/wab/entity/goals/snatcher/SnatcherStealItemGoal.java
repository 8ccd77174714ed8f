/*
 * Chases a living player for an untamed snatcher with an empty main hand, and steals when the
 * melee attack fires. The attack check clears the target, gathers every stealable inventory slot,
 * removes one item, tags it with the player's UUID, puts it in the main hand and plays the steal
 * animation. The filled hand then blocks canUse until the item is gone.
 */
package net.fendarix.wab.entity.goals.snatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.component.CustomData;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.init.data.WabTags;
import net.fendarix.wab.init.world.WabItems;

import org.lwjgl.system.NonnullDefault;

@NonnullDefault
public class SnatcherStealItemGoal extends MeleeAttackGoal {
    private final Snatcher snatcher;
    public SnatcherStealItemGoal(Snatcher pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.snatcher = pMob;
    }

    @Override
    public boolean canUse() {
        if (!super.canUse()) return false;
        // Requires isTame() to be false and an empty main hand, so only one item is held at a
        // time.
        if (this.snatcher.isTame()) return false;
        if (!this.mob.getMainHandItem().isEmpty()) return false;
        LivingEntity target = this.mob.getTarget();
        return target instanceof Player && target.isAlive();
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * Empty stacks are rejected first; otherwise any one of the tag, a mob bucket, a food
     * component or the nasty stew is enough.
     */
    public boolean canSteal(ItemStack stack) {
        if (stack.isEmpty()) return false;
        return stack.is(WabTags.Items.SNATCHER_STEALS) ||
                stack.getItem() instanceof MobBucketItem ||
                stack.has(DataComponents.FOOD) ||
                stack.is(WabItems.NASTY_STEW.get());
    }

    @Override
    public void stop() {
        super.stop();
    }

    protected void checkAndPerformAttack(LivingEntity pEnemy) {
        // An attack also waits for isTimeToAttack, the cooldown being 0 or less.
        if (this.mob.isWithinMeleeAttackRange(pEnemy) && this.isTimeToAttack()) {
            if (pEnemy instanceof Player player) {
                // A held item ends the attempt before the target is cleared.
                if (!this.mob.getMainHandItem().isEmpty()) return;
                // The target is cleared before the scan, so the chase ends even when no slot turns
                // out to be stealable.
                this.snatcher.setTarget(null);
                Inventory inv = player.getInventory();
                int foodIndex = -1;
                List<Integer> nonEmptySlots = new ArrayList<>();
                for (int i = 0; i < inv.getContainerSize(); i++) {
                    if (canSteal(inv.getItem(i))) {
                        // foodIndex keeps the last stew slot found, because later matches
                        // overwrite it.
                        if (inv.getItem(i).is(WabItems.NASTY_STEW.get())) foodIndex = i;
                        nonEmptySlots.add(i);
                    }
                }
                if (nonEmptySlots.isEmpty()) return;
                // A nasty stew is taken half of the time, otherwise a random stealable slot
                int slot = foodIndex != -1 && player.getRandom().nextFloat() < 0.5 ? foodIndex : nonEmptySlots.get(player.getRandom().nextInt(nonEmptySlots.size()));
                // For example, with a stew in slot 7 and stealables in slots 2, 7 and 9, a float
                // below 0.5 takes slot 7. Otherwise one of the three slots is picked evenly, which
                // can again be 7.
                ItemStack stolen = inv.removeItem(slot, 1);
                // SnatcherEatItemGoal reads this Owner UUID back and tames the snatcher to that
                // player when it finishes a stew.
                CustomData.update(DataComponents.CUSTOM_DATA, stolen, tag -> tag.put("Owner", NbtUtils.createUUID(player.getUUID())));
                this.snatcher.setItemInHand(InteractionHand.MAIN_HAND, stolen);
                this.snatcher.setAnimationStateFor(Snatcher.AnimationState.STEAL, 20);
            }
        }
    }
}
