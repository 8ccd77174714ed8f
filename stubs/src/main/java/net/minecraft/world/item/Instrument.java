// Stand-in for Minecraft's Instrument: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record Instrument(Holder<SoundEvent> soundEvent, int useDuration, float range) {
}
