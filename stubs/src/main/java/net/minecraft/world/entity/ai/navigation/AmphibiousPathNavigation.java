// Stand-in for Minecraft's AmphibiousPathNavigation: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class AmphibiousPathNavigation extends PathNavigation {
	public AmphibiousPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}
}
