// Stand-in for Minecraft's ModelManager (not the real game): Forge's getModel finds assets/<ns>/models/<path>.json on the class path.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();

    /** The model of that name; one not on the class path gives a model named missing:<name>, and is reported. */
    public BakedModel getModel(ResourceLocation name) {
        return models.computeIfAbsent(name, n -> {
            String file = "assets/" + n.getNamespace() + "/models/" + n.getPath() + ".json";
            if (ModelManager.class.getClassLoader().getResource(file) != null) return SimpleBakedModel.named(n.toString());
            RenderRecorder.missing("model " + file);
            return SimpleBakedModel.named("missing:" + n);
        });
    }
}
