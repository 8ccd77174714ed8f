// Stand-in for Minecraft's LookAtTradingPlayerGoal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

public class LookAtTradingPlayerGoal extends LookAtPlayerGoal {
	private final AbstractVillager villager;

	public LookAtTradingPlayerGoal(AbstractVillager villager) {
		super(villager, Player.class, 8.0F);
		this.villager = villager;
	}

	@Override
	public boolean canUse() {
		if (this.villager.isTrading()) {
			this.lookAt = this.villager.getTradingPlayer();
			return true;
		}
		return false;
	}
}
