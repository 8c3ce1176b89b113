// Stand-in for Forge's Dist (not the real Forge): the two physical sides.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
