package net.fendarix.wab.entity.goals.snatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MobBucketItem;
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
    public boolean m_8036_() {
        if (!super.m_8036_()) return false;
        // Requires m_21824_ to be false and an empty main hand, so only one item is held at a
        // time.
        if (this.snatcher.m_21824_()) return false;
        if (!this.f_25540_.m_21205_().m_41619_()) return false;
        LivingEntity target = this.f_25540_.m_5448_();
        return target instanceof Player && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
    }

    public boolean canSteal(ItemStack stack) {
        if (stack.m_41619_()) return false;
        return stack.m_204117_(WabTags.Items.SNATCHER_STEALS) ||
                stack.m_41720_() instanceof MobBucketItem ||
                stack.m_41614_() ||
                stack.m_150930_(WabItems.NASTY_STEW.get());
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
    }

    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        double d0 = this.m_6639_(pEnemy);
        // An attack also waits for f_25548_ to be 0 or less.
        if (pDistToEnemySqr <= d0 && this.f_25548_ <= 0) {
            if (pEnemy instanceof Player player) {
                if (!this.f_25540_.m_21205_().m_41619_()) return;
                // The target is cleared before any slot is checked, so a player with nothing
                // stealable is dropped as well.
                this.snatcher.m_6710_(null);
                Inventory inv = player.m_150109_();
                int foodIndex = -1;
                List<Integer> nonEmptySlots = new ArrayList<>();
                for (int i = 0; i < inv.m_6643_(); i++) {
                    if (canSteal(inv.m_8020_(i))) {
                        // With several stew slots, foodIndex ends on the last one.
                        if (inv.m_8020_(i).m_150930_(WabItems.NASTY_STEW.get())) foodIndex = i;
                        nonEmptySlots.add(i);
                    }
                }
                if (nonEmptySlots.isEmpty()) return;
                // A nasty stew is taken half of the time, otherwise a random stealable slot
                int slot = foodIndex != -1 && player.m_217043_().m_188501_() < 0.5 ? foodIndex : nonEmptySlots.get(player.m_217043_().m_188503_(nonEmptySlots.size()));
                // Only one item is taken from the chosen stack.
                ItemStack stolen = inv.m_7407_(slot, 1);
                // SnatcherEatItemGoal reads this Owner UUID to decide whom to tame.
                stolen.m_41700_("Owner", NbtUtils.m_129226_(player.m_20148_()));
                this.snatcher.m_21008_(InteractionHand.MAIN_HAND, stolen);
                this.snatcher.setAnimationStateFor(Snatcher.AnimationState.STEAL, 20);
            }
        }
    }
}
