// Stand-in for Minecraft's AttributeModifier: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
}
