/*
 * Registers a pair of variable-range sound events, one under a name and one under that name plus
 * "_baby", and returns the adult or baby variant on request.
 */
package net.fendarix.wab.init.deferred;

import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.WanAncientBeasts;

public class DeferredAgeableSound {
	public final DeferredHolder<SoundEvent, SoundEvent> adult;
	public final DeferredHolder<SoundEvent, SoundEvent> baby;

	protected DeferredAgeableSound(DeferredHolder<SoundEvent, SoundEvent> adult, DeferredHolder<SoundEvent, SoundEvent> baby) {
		this.adult = adult;
		this.baby = baby;
	}

	/**
	 * Each sound event's resource location reuses its registry name, so both entries are created
	 * together from one base name.
	 */
	public static DeferredAgeableSound register(DeferredRegister<SoundEvent> registry, String name) {
		return new DeferredAgeableSound(
				registry.register(name, () -> SoundEvent.createVariableRangeEvent(WanAncientBeasts.resource(name))),
				registry.register(name + "_baby", () -> SoundEvent.createVariableRangeEvent(WanAncientBeasts.resource(name + "_baby")))
		);
	}

	/**
	 * The holders are resolved on every call, so this only works once registration has run.
	 */
	public SoundEvent get(boolean baby) {
		return baby ? this.baby.get() : this.adult.get();
	}
}
