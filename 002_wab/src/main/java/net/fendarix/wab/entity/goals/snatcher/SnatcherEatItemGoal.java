package net.fendarix.wab.entity.goals.snatcher;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.component.DataComponents;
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
        setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE, Flag.TARGET, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Besides a non-empty main hand, starting needs a roll of 0 from nextInt(100).
        return this.canContinueToUse() && this.mob.getRandom().nextInt(100) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getMainHandItem().isEmpty();
    }

    @Override
    public void start() {
        this.mob.setAnimationState(Snatcher.AnimationState.BITE);
        // Particles run for 200 calls of tick before the held item is consumed.
        cooldown = 200;
    }

    @Override
    public void stop() {
        this.mob.setAnimationState(Snatcher.AnimationState.NONE);
    }

    @Override
    public void tick() {
        if (cooldown > 0) {
            cooldown--;
            RandomSource random = mob.getRandom();
            float radius = 0.125f;
            Vec3 base = new Vec3(0, 0.25, 0);
            // Each component is base + (r - 0.5) * 2 * 0.125. For r = 0.75, x is 0.0625 and y is
            // 0.3125.
            Vec3 spread = new Vec3(
                    base.x + (random.nextFloat() - 0.5f) * 2 * radius,
                    base.y + (random.nextFloat() - 0.5f) * 2 * radius,
                    base.z + (random.nextFloat() - 0.5f) * 2 * radius
            );
            ((ServerLevel) this.mob.level())
                    .sendParticles(new ItemParticleOption(ParticleTypes.ITEM, this.mob.getMainHandItem()),
                            this.mob.getX(), this.mob.getY(), this.mob.getZ(), 10, spread.x, spread.y, spread.z, 0.1);
        } else {
            ItemStack mainHand = this.mob.getMainHandItem();
            // Eating a nasty stew tames the snatcher to the player it was stolen from
            if (mainHand.is(WabItems.NASTY_STEW.get())) {
                CompoundTag tag = mainHand.has(DataComponents.CUSTOM_DATA) ? mainHand.get(DataComponents.CUSTOM_DATA).copyTag() : null;
                if (tag != null) {
                    // An owner is read only when the tag has one. A stew without a tag or owner is
                    // still eaten, without taming.
                    UUID owner = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
                    if (owner != null) {
                        Player entity = mob.level().getPlayerByUUID(owner);
                        // The owner must be found in this level and pass isAlive for tame to
                        // run.
                        if (entity != null && entity.isAlive()) {
                            this.mob.tame(entity);
                        }
                    }
                }
            }
            // Stews always take the shrink(1) branch, even when they are food.
            if (mainHand.has(DataComponents.FOOD) && !mainHand.is(WabItems.NASTY_STEW.get())) {
                this.mob.eat(this.mob.level(), this.mob.getMainHandItem());
            } else {
                mainHand.shrink(1);
            }
            // cooldown goes below zero here, so later calls keep taking this branch until
            // canContinueToUse fails or start resets it to 200.
            cooldown--;
        }
    }
}
