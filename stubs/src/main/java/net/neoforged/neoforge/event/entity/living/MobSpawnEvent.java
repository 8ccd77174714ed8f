// Stand-in for NeoForge's MobSpawnEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class MobSpawnEvent extends EntityEvent {
	private final Mob mob;

	public MobSpawnEvent(Mob mob) {
		super(mob);
		this.mob = mob;
	}

	@Override
	public Mob getEntity() {
		return this.mob;
	}
}
