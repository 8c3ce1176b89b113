// Stand-in for Minecraft's ResourceLocation (not the real game): only what the mod and the host use.
package net.minecraft.resources;

import javax.annotation.Nullable;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace, path;

    /** "ns:path", or "path" for the minecraft namespace. */
    public ResourceLocation(String id) { this(split(id)); }
    public ResourceLocation(String namespace, String path) {
        this(new String[]{namespace == null || namespace.isEmpty() ? "minecraft" : namespace, path});
    }
    private ResourceLocation(String[] parts) {
        this.namespace = parts[0];
        this.path = parts[1];
        // Invalid characters throw IllegalArgumentException here, whereas Minecraft throws its own
        // ResourceLocationException, which is not an IllegalArgumentException.
        if (!namespace.chars().allMatch(c -> validChar(c, false)))
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!path.chars().allMatch(c -> validChar(c, true)))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
    }

    private static boolean validChar(int c, boolean slash) {
        return c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || slash && c == '/';
    }
    private static String[] split(String id) {
        int i = id.indexOf(':');
        return i < 0 ? new String[]{"minecraft", id}
                : new String[]{i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1)};
    }

    @Nullable public static ResourceLocation tryParse(String id) {
        try { return new ResourceLocation(id); } catch (IllegalArgumentException e) { return null; }
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
    @Override public String toString() { return namespace + ":" + path; }
}
