// Stand-in for Minecraft's Fluid: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.material;

public class Fluid {
	private final FluidState defaultFluidState = new FluidState(this);

	public final FluidState defaultFluidState() {
		return defaultFluidState;
	}
}
