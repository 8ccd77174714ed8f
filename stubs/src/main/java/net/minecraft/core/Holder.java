// Stand-in for Minecraft's Holder: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

public class Holder {
}
