// Stand-in for NeoForge's EventHooks: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event;

public class EventHooks {
}
