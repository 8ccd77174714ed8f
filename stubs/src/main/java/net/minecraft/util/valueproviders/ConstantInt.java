// Stand-in for Minecraft's ConstantInt: a plain replacement holding only the members this mod calls.
package net.minecraft.util.valueproviders;

public class ConstantInt {
}
