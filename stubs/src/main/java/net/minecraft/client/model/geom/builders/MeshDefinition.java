// Stand-in for Minecraft's MeshDefinition: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
