// Stand-in for Minecraft's ItemRenderer (not the real game): records each stack drawn with its transform and the pose's translation.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    private final ItemModelShaper itemModelShaper = new ItemModelShaper();

    public ItemModelShaper m_115103_() { return itemModelShaper; }

    public void m_115143_(ItemStack stack, ItemTransforms.TransformType transform, boolean leftHand, PoseStack poseStack,
                          MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        if (stack.m_41619_()) return;
        // This only records a line, unlike Minecraft, which draws the model; the model, hand and
        // buffers go unused.
        RenderRecorder.record("item " + stack.m_41720_().getRegistryName() + " x" + stack.m_41613_() + " " + transform
                + " at " + RenderRecorder.at(poseStack.m_85850_().matrix) + " light " + light + " overlay " + overlay);
    }
}
