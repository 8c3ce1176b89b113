// Stand-in for Minecraft's WoodType (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.Stream;

public class WoodType {
    public static final WoodType f_61830_ = new WoodType("oak"), f_61831_ = new WoodType("spruce"),
            f_61832_ = new WoodType("birch"), f_61833_ = new WoodType("acacia"), f_61834_ = new WoodType("jungle"),
            f_61835_ = new WoodType("dark_oak"), f_61836_ = new WoodType("crimson"), f_61837_ = new WoodType("warped");
    private final String name;

    protected WoodType(String name) { this.name = name; }

    /**
     * Gives only these eight. In the game it streams every type added through WoodType.register.
     */
    public static Stream<WoodType> values() {
        return Stream.of(f_61830_, f_61831_, f_61832_, f_61833_, f_61834_, f_61835_, f_61836_, f_61837_);
    }

    public String m_61846_() { return name; }

    @Override public String toString() { return name; }
}
