// Stand-in for NeoForge's IKeyConflictContext: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.settings;

public interface IKeyConflictContext {
}
