// Stand-in for Forge's TextureStitchEvent (not the real Forge): the client's mod-bus event while an atlas is built.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event {
    private final TextureAtlas map;

    public TextureStitchEvent(TextureAtlas map) { this.map = map; }

    public TextureAtlas getAtlas() { return map; }

    public static class Pre extends TextureStitchEvent {
        public Pre(TextureAtlas map) { super(map); }

        /** Puts that texture into the atlas being built; false if it is there already. */
        public boolean addSprite(ResourceLocation sprite) { return getAtlas().add(sprite); }
    }
}
