// Stand-in for Minecraft's PoseStack: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
