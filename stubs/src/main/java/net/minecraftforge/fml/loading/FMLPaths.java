// Stand-in for Forge's FMLPaths (not the real Forge): the game folder (system property "raltaria.gameDir",
// default "run") and its config folder, created when asked for.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public Path get() {
        Path p = Path.of(System.getProperty("raltaria.gameDir", "run")).resolve(relative).toAbsolutePath().normalize();
        try {
            return Files.createDirectories(p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
