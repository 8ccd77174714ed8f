// Stand-in for Minecraft's MutableComponent: a plain replacement holding only the members this mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final boolean translatable;
	private final List<ChatFormatting> style = new ArrayList<>();

	MutableComponent(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		this.style.add(format);
		return this;
	}

	@Override
	public String getString() {
		// Returns the stored text only, so a translatable component gives its key, whereas
		// Minecraft resolves the key through the current language.
		return this.text;
	}

	@Override
	public String toString() {
		return (this.translatable ? "translation{key='" : "literal{") + this.text + (this.translatable ? "'}" : "}");
	}
}
