// Stand-in for Minecraft's SoundEvent: a plain replacement holding only the members this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation location) {
		this.location = location;
	}

	public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
		return new SoundEvent(location);
	}

	public ResourceLocation getLocation() {
		return this.location;
	}

	@Override
	public String toString() {
		return "SoundEvent[" + this.location + "]";
	}
}
