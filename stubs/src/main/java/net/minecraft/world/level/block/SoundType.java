// Stand-in for Minecraft's SoundType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
	public static final SoundType GRASS = of("grass");
	public static final SoundType SAND = of("sand");
	public static final SoundType GLASS = of("glass");
	public static final SoundType BONE_BLOCK = of("bone_block");
	public static final SoundType SUSPICIOUS_SAND = of("suspicious_sand");
	public static final SoundType MANGROVE_ROOTS = of("mangrove_roots");
	private final float volume;
	private final float pitch;
	private final SoundEvent breakSound;
	private final SoundEvent stepSound;
	private final SoundEvent placeSound;
	private final SoundEvent hitSound;
	private final SoundEvent fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}

	private static SoundType of(String block) {
		return new SoundType(1.0F, 1.0F, sound(block, "break"), sound(block, "step"), sound(block, "place"), sound(block, "hit"), sound(block, "fall"));
	}

	/**
	 * Builds a new unregistered event on each call; Minecraft's SoundType fields point at events
	 * registered in SoundEvents.
	 */
	private static SoundEvent sound(String block, String action) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + block + "." + action));
	}
}
