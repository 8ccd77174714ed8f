// Stand-in for Minecraft's BlockEntityType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.entity;

public class BlockEntityType {
}
