// Stand-in for NeoForge's VillagerTradesEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.village;

public class VillagerTradesEvent {
}
