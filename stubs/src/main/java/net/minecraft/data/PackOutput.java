// Stand-in for Minecraft's PackOutput: a plain replacement holding only the members this mod calls.
package net.minecraft.data;

public class PackOutput {
}
