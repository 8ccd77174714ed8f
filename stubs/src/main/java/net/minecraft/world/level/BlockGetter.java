// Stand-in for Minecraft's BlockGetter: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level;

public class BlockGetter {
}
