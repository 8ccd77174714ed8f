// Stand-in for NeoForge's IPayloadContext: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network.handling;

public class IPayloadContext {
}
