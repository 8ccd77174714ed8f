// Stand-in for Minecraft's ItemEntity: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.item;

public class ItemEntity {
}
