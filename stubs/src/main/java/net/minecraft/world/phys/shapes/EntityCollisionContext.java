// Stand-in for Minecraft's EntityCollisionContext: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys.shapes;

public class EntityCollisionContext {
}
