// Stand-in for Minecraft's EnumProperty: a plain replacement holding only the members this mod calls.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty {
}
