// Stand-in for Minecraft's CollisionContext: a plain replacement holding only the members this mod calls.
package net.minecraft.world.phys.shapes;

public class CollisionContext {
}
