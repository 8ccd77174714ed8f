// Stand-in for Minecraft's Vindicator: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Vindicator extends AbstractIllager {
	protected Vindicator(EntityType<? extends Vindicator> type, Level level) {
		super(type, level);
	}
}
