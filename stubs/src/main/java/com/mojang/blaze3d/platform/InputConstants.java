// Stand-in for Minecraft's InputConstants: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
}
