// Stand-in for Minecraft's TradeWithPlayerGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

public class TradeWithPlayerGoal extends Goal {
	private final AbstractVillager mob;

	public TradeWithPlayerGoal(AbstractVillager mob) {
		this.mob = mob;
		this.setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		// The game also refuses while the villager has just been hurt.
		if (!this.mob.isAlive() || this.mob.isInWater() || !this.mob.onGround()) {
			return false;
		}
		Player player = this.mob.getTradingPlayer();
		return player != null && this.mob.distanceToSqr(player) <= 16.0;
	}

	@Override
	public void start() {
		this.mob.getNavigation().stop();
	}

	@Override
	public void stop() {
		this.mob.setTradingPlayer(null);
	}
}
