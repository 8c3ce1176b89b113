// Stand-in for Minecraft's LevelTickAccess (not the real game): only what the mod and the host use.
package net.minecraft.world.ticks;

public interface LevelTickAccess<T> extends TickAccess<T> {
}
