// Stand-in for Minecraft's Zoglin: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Zoglin extends Monster {
	protected Zoglin(EntityType<? extends Zoglin> type, Level level) {
		super(type, level);
	}
}
