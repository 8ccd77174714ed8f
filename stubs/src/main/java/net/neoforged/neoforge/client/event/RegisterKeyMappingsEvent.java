// Stand-in for NeoForge's RegisterKeyMappingsEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	private final List<KeyMapping> keyMappings = new ArrayList<>();

	public RegisterKeyMappingsEvent() {
	}

	public void register(KeyMapping key) {
		this.keyMappings.add(key);
	}

	public List<KeyMapping> getKeyMappings() {
		return Collections.unmodifiableList(this.keyMappings);
	}
}
