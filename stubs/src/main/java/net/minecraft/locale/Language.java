// Stand-in for Minecraft's Language (not the real game): the en_us strings of every
// assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class Language {
    private static Language instance;
    private final Map<String, String> strings;

    private Language(Map<String, String> strings) { this.strings = strings; }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language(loadFromClasspath());
        return instance;
    }

    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }

    private static Map<String, String> loadFromClasspath() {
        Map<String, String> map = new HashMap<>();
        try {
            // Every namespace's en_us file is read and no other language, unlike Minecraft's
            // client, which also loads the selected language over it.
            Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    try (Stream<Path> ns = Files.list(Paths.get(root.toURI()))) {
                        for (Path lang : ns.map(p -> p.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList())
                            try (InputStream in = Files.newInputStream(lang)) { read(in, map); }
                    }
                } else if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry e : jar.stream().filter(e -> e.getName().matches("assets/[^/]+/lang/en_us\\.json")).toList())
                        try (InputStream in = jar.getInputStream(e)) { read(in, map); }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException("Could not load the lang files", e);
        }
        return map;
    }

    private static void read(InputStream in, Map<String, String> map) {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        // Values are kept as written, unlike Minecraft, which rewrites %d and %f format codes in
        // them to %s.
        for (Map.Entry<String, JsonElement> e : json.entrySet()) map.put(e.getKey(), e.getValue().getAsString());
    }
}
