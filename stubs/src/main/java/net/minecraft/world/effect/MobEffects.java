// Stand-in for Minecraft's MobEffects: a plain replacement holding only the members this mod calls.
package net.minecraft.world.effect;

public class MobEffects {
}
