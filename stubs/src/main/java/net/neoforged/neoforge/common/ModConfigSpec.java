// Stand-in for NeoForge's ModConfigSpec: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
}
