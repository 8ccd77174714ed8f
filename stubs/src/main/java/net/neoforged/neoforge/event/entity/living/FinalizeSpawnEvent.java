// Stand-in for NeoForge's FinalizeSpawnEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.ICancellableEvent;

public class FinalizeSpawnEvent extends MobSpawnEvent implements ICancellableEvent {
	public FinalizeSpawnEvent(Mob mob) {
		super(mob);
	}
}
