// Stand-in for Minecraft's StateDefinition: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.state;

public class StateDefinition {
}
