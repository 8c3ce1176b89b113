// Stand-in for Minecraft's SoundSource (not the real game): only what the mod and the host use.
package net.minecraft.sounds;

public enum SoundSource {
    MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"), HOSTILE("hostile"),
    PLAYERS("player"), AMBIENT("ambient"), VOICE("voice");

    private final String name;
    SoundSource(String name) { this.name = name; }
    public String getName() { return name; }
}
