// Stand-in for Minecraft's ModelPart: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model.geom;

public class ModelPart {
}
