// Stand-in for Minecraft's VillagerProfession: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
}
