// Stand-in for NeoForge's RegisterPayloadHandlersEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network.event;

public class RegisterPayloadHandlersEvent {
}
