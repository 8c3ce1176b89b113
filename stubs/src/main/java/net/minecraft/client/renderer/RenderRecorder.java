// Stand-in recorder (not part of the real game): the stand-in renderer draws nothing and appends here what it is asked to draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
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
