// Stand-in for Minecraft's SoundEvent: a plain replacement holding only the members this mod calls.
package net.minecraft.sounds;

public class SoundEvent {
}
