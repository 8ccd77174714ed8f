// Stand-in for Minecraft's RegistrySetBuilder: a plain replacement holding only the members this mod calls.
package net.minecraft.core;

public class RegistrySetBuilder {
}
