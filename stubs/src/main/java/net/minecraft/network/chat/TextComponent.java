// Stand-in for Minecraft's TextComponent (not the real game): only what the mod and the host use.
package net.minecraft.network.chat;

public class TextComponent implements MutableComponent {
    private final String text;

    public TextComponent(String text) { this.text = text; }

    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}
