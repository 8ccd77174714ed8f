// Stand-in for NeoForge's NeoForge: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
	/** The game bus; like the real one, it refuses listeners for mod bus events. */
	public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(eventType -> {
		if (IModBusEvent.class.isAssignableFrom(eventType))
			throw new IllegalArgumentException("Mod bus event " + eventType.getName() + " cannot be listened to on the game bus");
	}).build();
}
