// Stand-in for Minecraft's MobCategory (not the real game): only what the mod and the host use.
package net.minecraft.world.entity;

public enum MobCategory { CREATURE, MISC }
