// Stand-in for Minecraft's InteractionHand (not the real game): only what the mod and the host use.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
