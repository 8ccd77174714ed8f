// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.data;

public class DatapackBuiltinEntriesProvider {
}
