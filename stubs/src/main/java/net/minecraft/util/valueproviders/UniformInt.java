// Stand-in for Minecraft's UniformInt: a plain replacement holding only the members this mod calls.
package net.minecraft.util.valueproviders;

public class UniformInt {
}
