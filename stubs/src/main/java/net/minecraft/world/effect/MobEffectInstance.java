// Stand-in for Minecraft's MobEffectInstance: a plain replacement holding only the members this mod calls.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
