// Stand-in for Minecraft's VertexConsumer: a plain replacement holding only the members this mod calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
