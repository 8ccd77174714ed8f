// Stand-in for Minecraft's ClipContext: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	/**
	 * This stub stores the block mode and the entity but never reads them, while Minecraft's
	 * ClipContext uses them to choose each block's shape and collision context.
	 */
	private final ClipContext.Block block;
	private final ClipContext.Fluid fluid;
	@Nullable
	private final Entity entity;

	public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, @Nullable Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
		this.entity = entity;
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	public ClipContext.Fluid getFluid() {
		return fluid;
	}

	public enum Block {
		COLLIDER,
		OUTLINE,
		VISUAL,
		FALLBACK_TRIVIAL
	}

	public enum Fluid {
		NONE,
		SOURCE_ONLY,
		ANY,
		WATER
	}
}
