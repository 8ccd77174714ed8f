// Stand-in for Minecraft's KeyMapping: a plain replacement holding only the members this mod calls.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.IKeyConflictContext;

public class KeyMapping {
	private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
	private final String name;
	private final IKeyConflictContext keyConflictContext;
	private final InputConstants.Key key;
	private final String category;
	private int clickCount;

	public KeyMapping(String description, IKeyConflictContext keyConflictContext, InputConstants.Key keyCode, String category) {
		this.name = description;
		this.keyConflictContext = keyConflictContext;
		this.key = keyCode;
		this.category = category;
		// Each key holds one mapping here, so a later mapping on the same key replaces the earlier
		// one for click, while NeoForge keeps several per key.
		MAP.put(keyCode, this);
	}

	public static void click(InputConstants.Key key) {
		KeyMapping mapping = MAP.get(key);
		if (mapping != null)
			mapping.clickCount++;
	}

	public boolean consumeClick() {
		if (this.clickCount == 0)
			return false;
		this.clickCount--;
		return true;
	}

	public String getName() {
		return this.name;
	}

	public String getCategory() {
		return this.category;
	}

	public InputConstants.Key getKey() {
		return this.key;
	}

	public IKeyConflictContext getKeyConflictContext() {
		return this.keyConflictContext;
	}
}
