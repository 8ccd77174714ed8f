// Stand-in for FML's Mod: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.common;

public class Mod {
}
