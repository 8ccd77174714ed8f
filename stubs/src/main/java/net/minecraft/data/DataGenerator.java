// Stand-in for Minecraft's DataGenerator: a plain replacement holding only the members this mod calls.
package net.minecraft.data;

public class DataGenerator {
}
