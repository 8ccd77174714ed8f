// Stand-in for Minecraft's ArmedModel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model;

public interface ArmedModel {
}
