// Stand-in for Minecraft's FluidState: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
	private final Fluid fluid;

	public FluidState(Fluid fluid) {
		this.fluid = fluid;
	}

	public Fluid getType() {
		return fluid;
	}

	public boolean isEmpty() {
		return fluid == Fluids.EMPTY;
	}

	public boolean is(Fluid fluid) {
		return this.fluid == fluid;
	}

	public boolean is(TagKey<Fluid> tag) {
		// no tag data is loaded in the stand-in
		return false;
	}
}
