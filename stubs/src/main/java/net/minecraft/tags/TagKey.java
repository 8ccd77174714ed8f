// Stand-in for Minecraft's TagKey: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

public class TagKey {
}
