// Stand-in for Minecraft's Stats: a plain replacement holding only the members this mod calls.
package net.minecraft.stats;

public class Stats {
}
