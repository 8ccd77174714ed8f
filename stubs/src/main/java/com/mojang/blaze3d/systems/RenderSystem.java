// Stand-in for Minecraft's RenderSystem: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
