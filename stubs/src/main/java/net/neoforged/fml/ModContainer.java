// Stand-in for FML's ModContainer: a plain replacement holding only the members this mod calls.
package net.neoforged.fml;

public class ModContainer {
}
