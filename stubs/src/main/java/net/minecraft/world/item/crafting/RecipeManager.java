// Stand-in for Minecraft's RecipeManager (not the real game): recipes by type and id, loaded from data/*/recipes on the class path.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = Map.of();
    private Map<ResourceLocation, Recipe<?>> byName = Map.of();

    @SuppressWarnings("unchecked")
    private <C extends Container, T extends Recipe<C>> Collection<T> byType(RecipeType<T> type) {
        return (Collection<T>) recipes.getOrDefault(type, Map.of()).values();
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return byType(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { return new ArrayList<>(byType(type)); }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); }

    public void replaceRecipes(Iterable<Recipe<?>> list) {
        // Linked maps keep load order, which is sorted id order, so m_44015_ gives the first match
        // by id; the game fills hash maps with no set order.
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> types = new LinkedHashMap<>();
        Map<ResourceLocation, Recipe<?>> names = new LinkedHashMap<>();
        for (Recipe<?> r : list) {
            if (names.put(r.m_6423_(), r) != null) throw new IllegalStateException("Duplicate recipe ignored with ID " + r.m_6423_());
            types.computeIfAbsent(r.m_6671_(), t -> new LinkedHashMap<>()).put(r.m_6423_(), r);
        }
        recipes = types;
        byName = names;
    }

    /** The server's load: each recipe file through its serializer; a file that fails is logged and skipped. */
    public static RecipeManager loadFromClasspath() {
        List<Recipe<?>> list = new ArrayList<>();
        // Nothing is filtered here; the game skips files whose path starts with an underscore, and
        // Forge skips a recipe whose "conditions" fail.
        readJsonFiles("recipes").forEach((id, json) -> {
            try {
                list.add(fromJson(id, GsonHelper.convertToJsonObject(json, "top element")));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
        RecipeManager manager = new RecipeManager();
        manager.replaceRecipes(list);
        // Counts recipes; the game's message counts recipe types.
        LOGGER.info("Loaded {} recipes", list.size());
        return manager;
    }

    /** One recipe file through the serializer its "type" names; throws when the file is refused. */
    public static Recipe<?> fromJson(ResourceLocation id, JsonObject o) {
        ResourceLocation type = new ResourceLocation(GsonHelper.getAsString(o, "type"));
        // Throws IllegalArgumentException here, where the game throws JsonSyntaxException with
        // this message.
        if (!ForgeRegistries.RECIPE_SERIALIZERS.containsKey(type)) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
        return ForgeRegistries.RECIPE_SERIALIZERS.getValue(type).m_6729_(id, o);
    }

    /** The client's copy: every recipe written by its serializer's network form and read back, as the server sends them. */
    @SuppressWarnings("unchecked")
    public RecipeManager copyForClient() {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(byName.size());
        for (Recipe<?> r : byName.values()) {
            buf.m_130070_(r.m_7707_().getRegistryName().toString());
            buf.m_130070_(r.m_6423_().toString());
            ((RecipeSerializer<Recipe<?>>) r.m_7707_()).m_6178_(buf, r);
        }
        List<Recipe<?>> list = new ArrayList<>();
        for (int i = buf.m_130242_(); i > 0; i--) {
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(buf.m_130136_(32767)));
            list.add(serializer.m_8005_(new ResourceLocation(buf.m_130136_(32767)), buf));
        }
        RecipeManager manager = new RecipeManager();
        manager.replaceRecipes(list);
        return manager;
    }

    /** Stand-in helper: every data/<ns>/<folder>/<path>.json on the class path (directories and jars), by ns:path, in id order. */
    public static Map<ResourceLocation, JsonElement> readJsonFiles(String folder) {
        Map<ResourceLocation, JsonElement> out = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        try {
            Enumeration<URL> roots = RecipeManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                if (uri.getScheme().equals("jar")) {
                    FileSystem fs;
                    try { fs = FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { fs = FileSystems.getFileSystem(uri); }
                    scan(fs.getPath("/data"), folder, out);
                } else scan(Path.of(uri), folder, out);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not scan the class path for data/*/" + folder, e);
        }
        return out;
    }

    private static void scan(Path data, String folder, Map<ResourceLocation, JsonElement> out) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path dir = ns.resolve(folder);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        String path = dir.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = new ResourceLocation(ns.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            out.put(id, JsonParser.parseReader(r));
                        } catch (RuntimeException e) {
                            LOGGER.error("Couldn't parse data file {} from {}", id, file, e);
                        }
                    }
                }
            }
        }
    }
}
