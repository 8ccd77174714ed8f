// Stand-in for Minecraft's Evoker: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Evoker extends AbstractIllager {
	protected Evoker(EntityType<? extends Evoker> type, Level level) {
		super(type, level);
	}
}
