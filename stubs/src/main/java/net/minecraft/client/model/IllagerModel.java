// Stand-in for Minecraft's IllagerModel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.model;

public class IllagerModel {
}
