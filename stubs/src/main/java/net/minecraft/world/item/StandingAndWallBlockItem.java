// Stand-in for Minecraft's StandingAndWallBlockItem: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem {
	protected final Block wallBlock;
	private final Direction attachmentDirection;

	public StandingAndWallBlockItem(Block block, Block wallBlock, Item.Properties properties, Direction attachmentDirection) {
		super(block, properties);
		this.wallBlock = wallBlock;
		this.attachmentDirection = attachmentDirection;
	}

	@Override
	public void registerBlocks(Map<Block, Item> map, Item item) {
		super.registerBlocks(map, item);
		map.put(wallBlock, item);
	}
}
