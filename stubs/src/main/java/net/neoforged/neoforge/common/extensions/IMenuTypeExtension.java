// Stand-in for NeoForge's IMenuTypeExtension: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.extensions;

public class IMenuTypeExtension {
}
