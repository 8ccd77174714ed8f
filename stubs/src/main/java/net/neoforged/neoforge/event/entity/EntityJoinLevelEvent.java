// Stand-in for NeoForge's EntityJoinLevelEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event.entity;

public class EntityJoinLevelEvent {
}
