// Stand-in for FML's LoadingModList: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.loading;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.loading.moddiscovery.ModFileInfo;
import net.neoforged.fml.loading.moddiscovery.ModInfo;

/**
 * Starts empty and holds only files passed to addModFile, unlike FML's, which mod discovery fills.
 */
public class LoadingModList {
	private static final LoadingModList INSTANCE = new LoadingModList();
	private final List<ModFileInfo> modFiles = new ArrayList<>();

	public static LoadingModList get() {
		return INSTANCE;
	}

	public void addModFile(ModFileInfo file) {
		this.modFiles.add(file);
	}

	public List<ModFileInfo> getModFiles() {
		return this.modFiles;
	}

	public ModFileInfo getModFileById(String modId) {
		for (ModFileInfo file : this.modFiles)
			for (ModInfo mod : file.getMods())
				if (mod.getModId().equals(modId))
					return file;
		return null;
	}
}
