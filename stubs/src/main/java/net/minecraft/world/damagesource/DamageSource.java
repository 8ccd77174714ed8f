// Stand-in for Minecraft's DamageSource: a plain replacement holding only the members this mod calls.
package net.minecraft.world.damagesource;

public class DamageSource {
}
