// Stand-in for NeoForge's KeyConflictContext: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
	IN_GAME
}
