// Stand-in for NeoForge's EventHooks: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EventHooks {
	// The stand-in has no game rules; mobGriefing is on by default.
	public static boolean canEntityGrief(Level level, @Nullable Entity entity) {
		return true;
	}

	// No taming listeners in the stand-in, so taming is never cancelled.
	public static boolean onAnimalTame(Animal animal, Player tamer) {
		return false;
	}
}
