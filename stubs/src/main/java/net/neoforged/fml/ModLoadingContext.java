// Stand-in for FML's ModLoadingContext: a plain replacement holding only the members this mod calls.
package net.neoforged.fml;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private ModContainer activeContainer;

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public ModContainer getActiveContainer() {
		return this.activeContainer;
	}

	public void setActiveContainer(ModContainer container) {
		this.activeContainer = container;
	}
}
