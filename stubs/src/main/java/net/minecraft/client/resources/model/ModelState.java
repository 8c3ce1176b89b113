// Stand-in for Minecraft's ModelState (not the real game): only the type.
package net.minecraft.client.resources.model;

public interface ModelState {
}
