// Stand-in for Minecraft's AbstractVillager: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.npc;

public class AbstractVillager {
}
