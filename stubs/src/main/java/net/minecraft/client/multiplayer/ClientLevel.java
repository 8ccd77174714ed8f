// Stand-in for Minecraft's ClientLevel: a plain replacement holding only the members this mod calls.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
