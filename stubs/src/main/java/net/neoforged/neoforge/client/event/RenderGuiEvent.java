// Stand-in for NeoForge's RenderGuiEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.event;

public class RenderGuiEvent {
}
