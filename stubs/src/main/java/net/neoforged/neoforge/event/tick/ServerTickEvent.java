// Stand-in for NeoForge's ServerTickEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
	public static class Pre extends ServerTickEvent {
		public Pre() {
		}
	}
}
