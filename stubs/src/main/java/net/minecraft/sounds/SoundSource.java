// Stand-in for Minecraft's SoundSource: a plain replacement holding only the members this mod calls.
package net.minecraft.sounds;

public class SoundSource {
}
