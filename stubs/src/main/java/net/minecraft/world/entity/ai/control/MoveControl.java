// Stand-in for Minecraft's MoveControl: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
	protected final Mob mob;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}
}
