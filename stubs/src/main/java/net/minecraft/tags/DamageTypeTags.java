// Stand-in for Minecraft's DamageTypeTags: a plain replacement holding only the members this mod calls.
package net.minecraft.tags;

public class DamageTypeTags {
}
