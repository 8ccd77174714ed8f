// Stand-in for Minecraft's EntityDataSerializers: a plain replacement holding only the members this mod calls.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
}
