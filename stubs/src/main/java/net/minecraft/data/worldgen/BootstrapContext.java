// Stand-in for Minecraft's BootstrapContext: a plain replacement holding only the members this mod calls.
package net.minecraft.data.worldgen;

public class BootstrapContext {
}
