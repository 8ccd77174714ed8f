// Stand-in for Minecraft's Component: a plain replacement holding only the members this mod calls.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent empty() {
		return new MutableComponent("", false);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(key, true);
	}
}
