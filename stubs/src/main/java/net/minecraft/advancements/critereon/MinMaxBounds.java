// Stand-in for Minecraft's MinMaxBounds: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements.critereon;

public class MinMaxBounds {
}
