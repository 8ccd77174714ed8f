// Stand-in for Minecraft's Raider: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.raid;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class Raider extends Monster {
	@Nullable
	protected Raid raid;
	private boolean celebrating;

	protected Raider(EntityType<? extends Raider> type, Level level) {
		super(type, level);
	}

	public abstract void applyRaidBuffs(ServerLevel level, int wave, boolean unused);

	public abstract SoundEvent getCelebrateSound();

	@Nullable
	public Raid getCurrentRaid() {
		return this.raid;
	}

	/**
	 * Always false, since nothing sets the field; Minecraft's Raider keeps this flag in synced
	 * entity data and has a setter.
	 */
	public boolean isCelebrating() {
		return this.celebrating;
	}

	public static class HoldGroundAttackGoal extends Goal {
		private final Raider mob;
		private final float hostileRadiusSqr;

		public HoldGroundAttackGoal(AbstractIllager mob, float hostileRadiusSqr) {
			this.mob = mob;
			this.hostileRadiusSqr = hostileRadiusSqr;
		}

		@Override
		public boolean canUse() {
			return this.mob.getTarget() == null && this.mob.getCurrentRaid() != null;
		}
	}
}
