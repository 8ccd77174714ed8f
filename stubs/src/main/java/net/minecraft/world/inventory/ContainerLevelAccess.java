// Stand-in for Minecraft's ContainerLevelAccess: a plain replacement holding only the members this mod calls.
package net.minecraft.world.inventory;

public class ContainerLevelAccess {
}
