// Stand-in for NeoForge's RegisterGuiLayersEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired by the loader; the mod registers no GUI layer (its overlays listen to RenderGuiEvent). */
public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
	public RegisterGuiLayersEvent() {
	}
}
