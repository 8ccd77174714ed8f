// Stand-in for Minecraft's CubeListBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
}
