// Stand-in for Minecraft's SimpleWeightedRandomList: a plain replacement holding only the members this mod calls.
package net.minecraft.util.random;

public class SimpleWeightedRandomList {
}
