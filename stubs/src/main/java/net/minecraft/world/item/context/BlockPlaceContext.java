// Stand-in for Minecraft's BlockPlaceContext: a plain replacement holding only the members this mod calls.
package net.minecraft.world.item.context;

public class BlockPlaceContext {
}
