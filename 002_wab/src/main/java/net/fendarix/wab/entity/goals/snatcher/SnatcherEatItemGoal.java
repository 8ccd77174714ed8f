package net.fendarix.wab.entity.goals.snatcher;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.init.world.WabItems;

public class SnatcherEatItemGoal extends Goal {
    private final Snatcher mob;
    private int cooldown = 0;

    public SnatcherEatItemGoal(Snatcher mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE, Flag.TARGET, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Besides a non-empty main hand, starting needs a roll of 0 from m_188503_(100).
        return this.m_8045_() && this.mob.m_217043_().m_188503_(100) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21205_().m_41619_();
    }

    @Override
    public void m_8056_() {
        this.mob.setAnimationState(Snatcher.AnimationState.BITE);
        // Particles run for 200 calls of m_8037_ before the held item is consumed.
        cooldown = 200;
    }

    @Override
    public void m_8041_() {
        this.mob.setAnimationState(Snatcher.AnimationState.NONE);
    }

    @Override
    public void m_8037_() {
        if (cooldown > 0) {
            cooldown--;
            RandomSource random = mob.m_217043_();
            float radius = 0.125f;
            Vec3 base = new Vec3(0, 0.25, 0);
            // Each component is base + (r - 0.5) * 2 * 0.125. For r = 0.75, x is 0.0625 and y is
            // 0.3125.
            Vec3 spread = new Vec3(
                    base.f_82479_ + (random.m_188501_() - 0.5f) * 2 * radius,
                    base.f_82480_ + (random.m_188501_() - 0.5f) * 2 * radius,
                    base.f_82481_ + (random.m_188501_() - 0.5f) * 2 * radius
            );
            ((ServerLevel) this.mob.m_9236_())
                    .m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, this.mob.m_21205_()),
                            this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(), 10, spread.f_82479_, spread.f_82480_, spread.f_82481_, 0.1);
        } else {
            ItemStack mainHand = this.mob.m_21205_();
            // Eating a nasty stew tames the snatcher to the player it was stolen from
            if (mainHand.m_150930_(WabItems.NASTY_STEW.get())) {
                CompoundTag tag = mainHand.m_41783_();
                if (tag != null) {
                    // An owner is read only when the tag has one. A stew without a tag or owner is
                    // still eaten, without taming.
                    UUID owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
                    if (owner != null) {
                        Player entity = mob.m_9236_().m_46003_(owner);
                        // The owner must be found in this level and pass m_6084_ for m_21828_ to
                        // run.
                        if (entity != null && entity.m_6084_()) {
                            this.mob.m_21828_(entity);
                        }
                    }
                }
            }
            // Stews always take the m_41774_(1) branch, even when m_41614_ is true.
            if (mainHand.m_41614_() && !mainHand.m_150930_(WabItems.NASTY_STEW.get())) {
                this.mob.m_5584_(this.mob.m_9236_(), this.mob.m_21205_());
            } else {
                mainHand.m_41774_(1);
            }
            // cooldown goes below zero here, so later calls keep taking this branch until m_8045_
            // fails or m_8056_ resets it to 200.
            cooldown--;
        }
    }
}
