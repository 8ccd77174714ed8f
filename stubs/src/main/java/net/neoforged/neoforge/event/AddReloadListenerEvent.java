// Stand-in for NeoForge's AddReloadListenerEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.bus.api.Event;

public class AddReloadListenerEvent extends Event {
	private final List<PreparableReloadListener> listeners = new ArrayList<>();

	public AddReloadListenerEvent() {
	}

	public void addListener(PreparableReloadListener listener) {
		this.listeners.add(listener);
	}

	public List<PreparableReloadListener> getListeners() {
		return Collections.unmodifiableList(this.listeners);
	}
}
