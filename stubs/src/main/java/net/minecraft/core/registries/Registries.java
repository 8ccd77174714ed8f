// Stand-in for Minecraft's Registries: a plain replacement holding only the members this mod calls.
package net.minecraft.core.registries;

public class Registries {
}
