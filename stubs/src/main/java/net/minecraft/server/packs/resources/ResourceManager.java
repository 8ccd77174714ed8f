// Stand-in for Minecraft's ResourceManager: a plain replacement holding only the members this mod calls.
package net.minecraft.server.packs.resources;

public class ResourceManager {
}
