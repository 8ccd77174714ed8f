// Stand-in for NeoForge's IItemHandler: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.items;

public class IItemHandler {
}
