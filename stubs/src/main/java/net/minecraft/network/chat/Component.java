// Stand-in for Minecraft's Component: a plain replacement holding only the members this mod calls.
package net.minecraft.network.chat;

public class Component {
}
