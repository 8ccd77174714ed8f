// Stand-in for FML's ModConfig: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.config;

/**
 * Stores its four values only; FML's ModConfig also holds the loaded config data.
 */
public class ModConfig {
	private final Type type;
	private final IConfigSpec spec;
	private final String modId;
	private final String fileName;

	public ModConfig(Type type, IConfigSpec spec, String modId, String fileName) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
		this.fileName = fileName;
	}

	public Type getType() {
		return this.type;
	}

	public IConfigSpec getSpec() {
		return this.spec;
	}

	public String getModId() {
		return this.modId;
	}

	public String getFileName() {
		return this.fileName;
	}

	public enum Type {
		COMMON,
		CLIENT,
		SERVER,
		STARTUP;

		public String extension() {
			return this.name().toLowerCase(java.util.Locale.ROOT);
		}
	}
}
