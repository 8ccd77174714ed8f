// Stand-in for Minecraft's Mth: a plain replacement holding only the members this mod calls.
package net.minecraft.util;

public class Mth {
}
