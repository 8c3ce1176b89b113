// Stand-in for Minecraft's BlockStateProperties (not the real game): only what the mod and the host use.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/**
 * Constants for the block-state properties the mod uses, each built once as a shared static.
 */
public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");
    public static final BooleanProperty f_61450_ = BooleanProperty.m_61465_("signal_fire");
    public static final EnumProperty<Direction.Axis> f_61364_ = EnumProperty.create("axis", Direction.Axis.class, Direction.Axis.X, Direction.Axis.Z);
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class);
    public static final DirectionProperty f_61372_ = DirectionProperty.create("facing", Direction.values());
    public static final DirectionProperty f_61374_ = DirectionProperty.create("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final IntegerProperty f_61417_ = IntegerProperty.m_61631_("layers", 1, 8);
}
