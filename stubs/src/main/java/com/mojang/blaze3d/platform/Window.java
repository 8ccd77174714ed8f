// Stand-in for Minecraft's Window: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.platform;

public class Window {
}
