// Stand-in for Minecraft's Villager: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Villager extends AbstractVillager {
	protected Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}
}
