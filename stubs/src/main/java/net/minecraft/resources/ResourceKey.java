// Stand-in for Minecraft's ResourceKey: a plain replacement holding only the members this mod calls.
package net.minecraft.resources;

public class ResourceKey {
}
