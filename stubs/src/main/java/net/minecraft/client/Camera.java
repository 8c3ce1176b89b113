// Stand-in for Minecraft's Camera (not the real game): only the type, which particles are rendered with.
package net.minecraft.client;

public class Camera {
}
