// Stand-in for Minecraft's DyeItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

public class DyeItem extends Item {
	private static final Map<DyeColor, DyeItem> ITEM_BY_COLOR = new EnumMap<>(DyeColor.class);
	private final DyeColor dyeColor;

	public DyeItem(DyeColor dyeColor, Item.Properties properties) {
		super(properties);
		this.dyeColor = dyeColor;
		ITEM_BY_COLOR.put(dyeColor, this);
	}

	public DyeColor getDyeColor() {
		return dyeColor;
	}

	public static DyeItem byColor(DyeColor color) {
		return ITEM_BY_COLOR.get(color);
	}
}
