// Stand-in for Minecraft's TemptGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	@Nullable
	protected Player player;
	private int calmDown;
	private final Predicate<ItemStack> items;
	private final boolean canScare;

	public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
		this(mob, speedModifier, items::test, canScare);
	}

	public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.items = items;
		this.canScare = canScare;
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (this.calmDown > 0) {
			this.calmDown--;
			return false;
		}
		// The game uses its nearest-player query limited to 10 blocks. This takes the nearest
		// player inside a box grown by 10.
		this.player = this.mob.level().getEntitiesOfClass(Player.class, this.mob.getBoundingBox().inflate(10.0)).stream()
			.filter(candidate -> !candidate.isSpectator() && this.shouldFollow(candidate))
			.min(Comparator.comparingDouble(this.mob::distanceToSqr))
			.orElse(null);
		return this.player != null;
	}

	private boolean shouldFollow(Player player) {
		return this.items.test(player.getMainHandItem()) || this.items.test(player.getOffhandItem());
	}

	@Override
	public boolean canContinueToUse() {
		// The game re-runs the player search here. When canScare is set, it also stops if a near
		// player moves or turns sharply, so canScare has no effect in this stub.
		return this.player != null && this.player.isAlive() && this.shouldFollow(this.player) && this.mob.distanceToSqr(this.player) < 100.0;
	}

	@Override
	public void stop() {
		this.player = null;
		this.mob.getNavigation().stop();
		this.calmDown = reducedTickDelay(100);
	}

	@Override
	public void tick() {
		this.mob.getLookControl().setLookAt(this.player, this.mob.getMaxHeadXRot() + 20, this.mob.getMaxHeadXRot());
		if (this.mob.distanceToSqr(this.player) < 6.25) {
			this.mob.getNavigation().stop();
		} else {
			this.mob.getNavigation().moveTo(this.player, this.speedModifier);
		}
	}
}
