// Stand-in for Minecraft's BlockTags (not the real game): the block tags the mod and the host use, and the
// block tags of the data on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13033_ = create("anvil");
    public static final TagKey<Block> f_144280_ = create("mineable/axe");
    public static final TagKey<Block> FENCES = create("fences");
    public static final TagKey<Block> LOGS = create("logs");
    public static final TagKey<Block> PLANKS = create("planks");
    public static final TagKey<Block> BASE_STONE_OVERWORLD = create("base_stone_overworld");

    public static TagKey<Block> create(ResourceLocation name) { return TagKey.create(Registry.BLOCK_REGISTRY, name); }
    private static TagKey<Block> create(String name) { return create(new ResourceLocation(name)); }

    /** Stand-in: every data/NS/tags/blocks/NAME.json on the class path adds its "values" to NS:NAME ("replace": true empties it first). */
    public static void loadFromClasspath() {
        RecipeManager.readJsonFiles("tags/blocks").forEach((id, json) -> {
            JsonObject o = GsonHelper.convertToJsonObject(json, "tag");
            TagKey<Block> tag = create(id);
            if (o.has("replace") && o.get("replace").getAsBoolean()) tag.values.clear();
            for (JsonElement e : GsonHelper.m_13933_(o, "values")) tag.values.add(new ResourceLocation(GsonHelper.convertToString(e, "value")));
        });
    }
}
