// Stand-in for NeoForge's MobDespawnEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;

public class MobDespawnEvent extends MobSpawnEvent {
	private Result result = Result.DEFAULT;

	public MobDespawnEvent(Mob mob) {
		super(mob);
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return this.result;
	}

	public enum Result {
		ALLOW,
		DEFAULT,
		DENY
	}
}
