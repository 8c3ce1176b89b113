// Stand-in recorder (not part of the real game): the stand-in renderer draws nothing and appends here what it is asked to draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.apache.logging.log4j.LogManager;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class RenderRecorder {
    /** What was drawn since the last clear, one line per draw call. */
    public static final List<String> LINES = new ArrayList<>();
    /** Every model, texture or particle sprite that was asked for and is not on the class path. */
    public static final Set<String> MISSING = new LinkedHashSet<>();
    /** The buffer source the stand-in hands to renderers: each buffer is a plain tag of its render type. */
    public static final MultiBufferSource BUFFERS = Buffer::new;

    public record Buffer(RenderType type) implements VertexConsumer {}

    private RenderRecorder() {}

    /**
     * Renders what the client level holds at pos, as a frame would: the block entity there (pose at the block's min
     * corner) and each entity standing in that block (pose at its position); returns the lines drawn, or a note that
     * nothing there has a renderer.
     */
    public static List<String> renderAt(ClientLevel level, BlockPos pos) {
        List<String> out = new ArrayList<>();
        BlockEntity be = level.m_7702_(pos);
        if (be != null) out.addAll(BlockEntityRenderers.render(be, 0f));
        for (Entity e : new ArrayList<>(level.entities)) if (e.m_142538_().equals(pos)) out.addAll(EntityRenderers.render(e, 0f));
        if (out.isEmpty()) out.add("nothing drawn at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
        return out;
    }

    public static void record(String line) { LINES.add(line); }

    public static void missing(String what) {
        if (MISSING.add(what)) LogManager.getLogger().warn("Missing {} (stand-in renderer records it as missing)", what);
    }

    /** Takes the lines recorded so far and clears them. */
    public static List<String> take() {
        List<String> out = new ArrayList<>(LINES);
        LINES.clear();
        return out;
    }

    public static String at(Matrix4f m) {
        Vector3f t = m.getTranslation(new Vector3f());
        return "(" + num(t.x) + ", " + num(t.y) + ", " + num(t.z) + ")";
    }

    public static String tint(float r, float g, float b) { return "(" + num(r) + ", " + num(g) + ", " + num(b) + ")"; }

    static String num(double v) {
        String s = String.format(Locale.ROOT, "%.3f", v);
        return s.equals("-0.000") ? "0.000" : s;
    }
}
