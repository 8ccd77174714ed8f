// Stand-in for Minecraft's CriteriaTriggers: a plain replacement holding only the members this mod calls.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
