// Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BlockEntityTypeAddBlocksEvent extends Event implements IModBusEvent {
	private final Map<BlockEntityType<?>, List<Block>> additions = new LinkedHashMap<>();

	public BlockEntityTypeAddBlocksEvent() {
	}

	/**
	 * Blocks are only recorded here; NeoForge adds them to the type's valid blocks.
	 */
	public void modify(BlockEntityType<?> blockEntityType, Block... blocksToAdd) {
		this.additions.computeIfAbsent(blockEntityType, t -> new ArrayList<>()).addAll(List.of(blocksToAdd));
	}

	public Map<BlockEntityType<?>, List<Block>> getAdditions() {
		return Collections.unmodifiableMap(this.additions);
	}
}
