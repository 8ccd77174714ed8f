// Stand-in for Minecraft's ServerLevel: a plain replacement holding only the members this mod calls.
package net.minecraft.server.level;

public class ServerLevel {
}
