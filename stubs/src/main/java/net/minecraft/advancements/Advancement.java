// Stand-in for Minecraft's Advancement: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements;

public class Advancement {
}
