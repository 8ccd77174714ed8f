// Stand-in for NeoForge's FinalizeSpawnEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity.living;

public class FinalizeSpawnEvent {
}
