// Stand-in for Minecraft's Util: a plain replacement holding only the members this mod calls.
package net.minecraft;

public class Util {
}
