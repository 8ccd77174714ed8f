// Stand-in for NeoForge's RegisterClientExtensionsEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.extensions.common;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired by the loader; the mod registers no client extension (its GeckoLib item uses GeoItem.createGeoRenderer). */
public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
	public RegisterClientExtensionsEvent() {
	}
}
