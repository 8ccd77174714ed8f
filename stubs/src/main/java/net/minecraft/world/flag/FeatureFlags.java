// Stand-in for Minecraft's FeatureFlags: a plain replacement holding only the members this mod calls.
package net.minecraft.world.flag;

public class FeatureFlags {
}
