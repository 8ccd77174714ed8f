// Stand-in for Minecraft's GsonHelper: a plain replacement holding only the members this mod calls.
package net.minecraft.util;

public class GsonHelper {
}
