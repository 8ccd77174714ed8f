// Stand-in for Minecraft's BoatModel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model;

public class BoatModel {
}
