// Stand-in for Minecraft's GameEvent: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.gameevent;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public record GameEvent(int notificationRadius) {
	/** The vanilla game events below by their path in the "minecraft" namespace, for the registry to register. */
	public static final Map<String, GameEvent> VANILLA = new LinkedHashMap<>();
	public static final Holder<GameEvent> ENTITY_PLACE = register("entity_place", 16);

	private static Holder<GameEvent> register(String path, int notificationRadius) {
		GameEvent event = new GameEvent(notificationRadius);
		VANILLA.put(path, event);
		return Holder.direct(event);
	}
}
