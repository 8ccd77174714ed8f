// Stand-in for Minecraft's EntityModel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model;

public class EntityModel {
}
