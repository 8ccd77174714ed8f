// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity;

public class RegisterSpawnPlacementsEvent {
}
