// Stand-in for Minecraft's EntityDataSerializer (not the real game): names the value type of an entity data slot.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
