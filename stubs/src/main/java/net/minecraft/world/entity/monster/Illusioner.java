// Stand-in for Minecraft's Illusioner: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Illusioner extends AbstractIllager {
	protected Illusioner(EntityType<? extends Illusioner> type, Level level) {
		super(type, level);
	}
}
