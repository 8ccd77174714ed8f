// Stand-in for Minecraft's HangingSignItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class HangingSignItem extends SignItem {
	public HangingSignItem(Block block, Block wallBlock, Item.Properties properties) {
		super(properties, block, wallBlock);
	}
}
