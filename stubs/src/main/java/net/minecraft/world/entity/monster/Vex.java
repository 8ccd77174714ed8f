// Stand-in for Minecraft's Vex: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Vex extends Monster {
	protected Vex(EntityType<? extends Vex> type, Level level) {
		super(type, level);
	}
}
