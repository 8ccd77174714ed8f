// Stand-in for NeoForge's GatherDataEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.data.event;

public class GatherDataEvent {
}
