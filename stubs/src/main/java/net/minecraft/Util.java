// Stand-in for Minecraft's Util: a plain replacement holding only the members this mod calls.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class Util {
	public static String makeDescriptionId(String type, ResourceLocation id) {
		return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
	}
}
