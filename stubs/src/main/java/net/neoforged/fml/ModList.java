// Stand-in for FML's ModList: a plain replacement holding only the members this mod calls.
package net.neoforged.fml;

public class ModList {
}
