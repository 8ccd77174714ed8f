// Stand-in for Minecraft's Goat: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Goat extends Animal {
	protected Goat(EntityType<? extends Goat> type, Level level) {
		super(type, level);
	}
}
