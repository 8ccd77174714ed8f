// Stand-in for Minecraft's ItemLike: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item asItem();
}
