// Stand-in for Minecraft's MultiBufferSource (not the real game): see RenderRecorder.BUFFERS for the recording one.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
}
