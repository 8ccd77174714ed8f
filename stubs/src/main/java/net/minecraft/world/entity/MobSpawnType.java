// Stand-in for Minecraft's MobSpawnType: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity;

public class MobSpawnType {
}
