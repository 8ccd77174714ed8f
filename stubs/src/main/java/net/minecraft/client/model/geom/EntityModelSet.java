// Stand-in for Minecraft's EntityModelSet: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
