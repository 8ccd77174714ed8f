// Stand-in for Minecraft's SimpleJsonResourceReloadListener: a plain replacement holding only the members this mod calls.
package net.minecraft.server.packs.resources;

public class SimpleJsonResourceReloadListener {
}
