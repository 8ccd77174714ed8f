// Stand-in for Minecraft's Sniffer: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Sniffer extends Animal {
	protected Sniffer(EntityType<? extends Sniffer> type, Level level) {
		super(type, level);
	}
}
