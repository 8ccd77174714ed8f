// Stand-in for NeoForge's AddReloadListenerEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event;

public class AddReloadListenerEvent {
}
