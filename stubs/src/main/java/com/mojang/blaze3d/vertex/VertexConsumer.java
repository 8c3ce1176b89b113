// Stand-in for Minecraft's VertexConsumer (not the real game): no vertices are built; draw calls are recorded instead.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
