// Stand-in for Minecraft's ChatFormatting: a plain replacement holding only the members this mod calls.
package net.minecraft;

public class ChatFormatting {
}
