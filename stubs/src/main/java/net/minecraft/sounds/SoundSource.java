// Stand-in for Minecraft's SoundSource (not the real game): only what the mod and the host use.
package net.minecraft.sounds;

public enum SoundSource { AMBIENT }
