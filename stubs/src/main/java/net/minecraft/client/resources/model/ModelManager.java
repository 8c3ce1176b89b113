// Stand-in for Minecraft's ModelManager (not the real game): Forge's getModel finds the special models that mods added.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.ForgeModelBakery;

public class ModelManager {
    private final Map<ResourceLocation, SimpleBakedModel> models = new HashMap<>();

    /**
     * The model of that name; one not added with ForgeModelBakery.addSpecialModel, or not at
     * assets/<ns>/models/<path>.json on the class path, gives a model named missing:<name>, and is reported.
     */
    public BakedModel getModel(ResourceLocation name) {
        return models.computeIfAbsent(name, n -> {
            String file = "assets/" + n.getNamespace() + "/models/" + n.getPath() + ".json";
            boolean special = ForgeModelBakery.isSpecialModel(n);
            if (special && ModelManager.class.getClassLoader().getResource(file) != null) return SimpleBakedModel.named(n.toString());
            RenderRecorder.missing("model " + file + (special ? "" : " (not a special model)"));
            return SimpleBakedModel.named("missing:" + n);
        });
    }

    /** Stand-in: the models are baked anew on a resource reload; those given out before go stale. */
    public void reload() {
        models.values().forEach(m -> m.stale = true);
        models.clear();
    }
}
