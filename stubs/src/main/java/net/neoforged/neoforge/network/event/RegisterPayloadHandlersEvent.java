// Stand-in for NeoForge's RegisterPayloadHandlersEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
	private final List<PayloadRegistrar> registrars = new ArrayList<>();

	public RegisterPayloadHandlersEvent() {
	}

	public PayloadRegistrar registrar(String version) {
		PayloadRegistrar registrar = new PayloadRegistrar(version);
		this.registrars.add(registrar);
		return registrar;
	}

	public List<PayloadRegistrar> getRegistrars() {
		return Collections.unmodifiableList(this.registrars);
	}
}
