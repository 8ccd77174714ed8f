// Stand-in for FML's ModFileInfo: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.loading.moddiscovery;

import java.util.List;

public class ModFileInfo {
	private final String version;
	private final List<ModInfo> mods;

	public ModFileInfo(String version, List<ModInfo> mods) {
		this.version = version;
		this.mods = List.copyOf(mods);
	}

	public List<ModInfo> getMods() {
		return this.mods;
	}

	public String versionString() {
		return this.version;
	}
}
