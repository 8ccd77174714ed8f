// Stand-in for Minecraft's SoundType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block;

public class SoundType {
}
