// Stand-in for Minecraft's GameEvent: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public record GameEvent(int notificationRadius) {
	public static final Holder<GameEvent> ENTITY_PLACE = Holder.direct(new GameEvent(16));
}
