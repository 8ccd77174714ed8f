// Stand-in for FML's ModLoadingContext: a plain replacement holding only the members this mod calls.
package net.neoforged.fml;

public class ModLoadingContext {
}
