// Stand-in for Minecraft's BlockHitResult: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys;

public class BlockHitResult {
}
