// Stand-in for FML's LoadingModList: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.loading;

public class LoadingModList {
}
