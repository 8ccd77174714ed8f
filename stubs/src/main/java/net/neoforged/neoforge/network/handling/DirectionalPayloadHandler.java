// Stand-in for NeoForge's DirectionalPayloadHandler: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network.handling;

public class DirectionalPayloadHandler {
}
