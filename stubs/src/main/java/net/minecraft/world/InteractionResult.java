// Stand-in for Minecraft's InteractionResult: a plain replacement holding only the members this mod calls.
package net.minecraft.world;

public class InteractionResult {
}
