// Stand-in for FML's ModInfo: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.loading.moddiscovery;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class ModInfo {
	private final String modId;
	private final ArtifactVersion version;

	public ModInfo(String modId, String version) {
		this.modId = modId;
		this.version = new DefaultArtifactVersion(version);
	}

	public String getModId() {
		return this.modId;
	}

	public ArtifactVersion getVersion() {
		return this.version;
	}
}
