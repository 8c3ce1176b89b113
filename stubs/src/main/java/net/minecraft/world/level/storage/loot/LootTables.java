// Stand-in for Minecraft's LootTables (not the real game): the plain loot tables under data/*/loot_tables on the class path.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Plain form: {"pools": [{"rolls": n or {"min", "max"}, "entries": [{"type": "minecraft:item", "name": id, "weight": w}]}]}. */
public class LootTables {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable m_79217_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.EMPTY); }

    /**
     * Reads tables from the class path; the game loads them from data packs.
     */
    public static LootTables loadFromClasspath() {
        LootTables result = new LootTables();
        RecipeManager.readJsonFiles("loot_tables").forEach((id, json) -> {
            try {
                result.tables.put(id, read(GsonHelper.convertToJsonObject(json, "loot table")));
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't parse loot table {}", id, e);
            }
        });
        return result;
    }

    private static LootTable read(JsonObject json) {
        List<LootTable.Pool> pools = new ArrayList<>();
        if (json.has("pools")) for (JsonElement p : GsonHelper.m_13933_(json, "pools")) {
            JsonObject pool = GsonHelper.convertToJsonObject(p, "pool");
            JsonElement rolls = pool.get("rolls");
            int min = 1, max = 1;
            // Rolls must be a number or a min/max object; the game also takes other number
            // providers.
            if (rolls != null && rolls.isJsonObject()) {
                min = GsonHelper.m_13927_(rolls.getAsJsonObject(), "min");
                max = GsonHelper.m_13927_(rolls.getAsJsonObject(), "max");
            } else if (rolls != null) min = max = rolls.getAsInt();
            List<ItemStack> items = new ArrayList<>();
            List<Integer> weights = new ArrayList<>();
            for (JsonElement e : GsonHelper.m_13933_(pool, "entries")) {
                JsonObject entry = GsonHelper.convertToJsonObject(e, "entry");
                String type = GsonHelper.getAsString(entry, "type");
                // Only item entries are allowed, and conditions, functions and quality are
                // ignored; the game supports all of these.
                if (!type.equals("minecraft:item")) throw new IllegalArgumentException("Unsupported loot entry type " + type);
                ResourceLocation name = new ResourceLocation(GsonHelper.getAsString(entry, "name"));
                if (!ForgeRegistries.ITEMS.containsKey(name)) throw new IllegalArgumentException("Unknown item " + name);
                items.add(new ItemStack(ForgeRegistries.ITEMS.getValue(name)));
                weights.add(GsonHelper.getAsInt(entry, "weight", 1));
            }
            pools.add(new LootTable.Pool(min, max, items, weights));
        }
        return new LootTable(pools);
    }
}
