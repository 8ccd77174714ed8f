// Stand-in for Minecraft's DamageType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
