// Stand-in for NeoForge's ServerTickEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.tick;

public class ServerTickEvent {
}
