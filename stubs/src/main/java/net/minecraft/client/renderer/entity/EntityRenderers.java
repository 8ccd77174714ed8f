// Stand-in for Minecraft's EntityRenderers: a plain replacement holding only the members this mod calls.
package net.minecraft.client.renderer.entity;

public class EntityRenderers {
}
