// Stand-in for NeoForge's NeoForgeMod: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common;

public class NeoForgeMod {
}
