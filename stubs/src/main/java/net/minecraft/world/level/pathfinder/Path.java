// Stand-in for Minecraft's Path: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;

public class Path {
	private final List<Node> nodes;
	private final BlockPos target;
	private final boolean reached;
	private int nextNodeIndex;

	public Path(List<Node> nodes, BlockPos target, boolean reached) {
		this.nodes = nodes;
		this.target = target;
		this.reached = reached;
	}

	public boolean isDone() {
		return nextNodeIndex >= nodes.size();
	}

	public Node getNextNode() {
		return nodes.get(nextNodeIndex);
	}

	public BlockPos getTarget() {
		return target;
	}
}
