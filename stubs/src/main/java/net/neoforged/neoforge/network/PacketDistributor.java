// Stand-in for NeoForge's PacketDistributor: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network;

public class PacketDistributor {
}
