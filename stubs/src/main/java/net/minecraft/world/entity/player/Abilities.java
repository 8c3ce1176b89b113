// Stand-in for Minecraft's Abilities (not the real game): only what the mod and the host use.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable, flying, mayfly, instabuild, mayBuild = true;
}
