// Stand-in for NeoForge's PayloadRegistrar: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.network.registration;

public class PayloadRegistrar {
}
