// Stand-in for NeoForge's Capabilities: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.capabilities;

public class Capabilities {
}
