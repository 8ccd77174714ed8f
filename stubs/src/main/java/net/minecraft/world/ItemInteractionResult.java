// Stand-in for Minecraft's ItemInteractionResult: a plain replacement holding only the members this mod calls.
package net.minecraft.world;

public class ItemInteractionResult {
}
