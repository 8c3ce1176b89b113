// Stand-in for Minecraft's Font (not the real game): a plain 6 px per character width; each draw is recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.RenderRecorder;

public class Font {
    public int m_92895_(String text) { return text == null ? 0 : 6 * text.length(); }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        RenderRecorder.record("text \"" + text + "\" x " + x + " y " + y + " color 0x" + Integer.toHexString(color)
                + " at " + RenderRecorder.at(poseStack.m_85850_().matrix));
        return (int) x + m_92895_(text);
    }
}
