// Stand-in for Minecraft's MaterialColor (not the real game): only what the mod and the host use.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor NONE = new MaterialColor(0, 0), GRASS = new MaterialColor(1, 8368696),
            SAND = new MaterialColor(2, 16247203), METAL = new MaterialColor(6, 10987431), DIRT = new MaterialColor(10, 9923917),
            STONE = new MaterialColor(11, 7368816), WATER = new MaterialColor(12, 4159204), WOOD = new MaterialColor(13, 9402184),
            CLAY = new MaterialColor(9, 10791096);
    public final int id, col;

    public MaterialColor(int id, int col) { this.id = id; this.col = col; }
}
