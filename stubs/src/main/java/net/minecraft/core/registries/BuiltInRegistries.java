// Stand-in for Minecraft's BuiltInRegistries: a plain replacement holding only the members this mod calls.
package net.minecraft.core.registries;

public class BuiltInRegistries {
}
