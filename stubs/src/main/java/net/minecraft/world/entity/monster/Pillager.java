// Stand-in for Minecraft's Pillager: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Pillager extends AbstractIllager {
	protected Pillager(EntityType<? extends Pillager> type, Level level) {
		super(type, level);
	}
}
