// Stand-in for NeoForge's DeferredItem: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.registries;

public class DeferredItem {
}
