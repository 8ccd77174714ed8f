// Stand-in for NeoForge's ExistingFileHelper: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
	public ExistingFileHelper() {
	}
}
