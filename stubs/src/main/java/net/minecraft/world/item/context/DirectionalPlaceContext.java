// Stand-in for Minecraft's DirectionalPlaceContext (not the real game): a placement at a position with no player.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class DirectionalPlaceContext extends BlockPlaceContext {
    private final Direction direction;

    public DirectionalPlaceContext(Level level, BlockPos pos, Direction direction, ItemStack stack, Direction face) {
        super(level, null, InteractionHand.MAIN_HAND, stack,
                new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5), face, pos, false));
        this.direction = direction;
    }

    @Override public BlockPos m_8083_() { return getHitResult().m_82425_(); }
    @Override public boolean canPlace() { return m_43725_().m_8055_(m_8083_()).m_60629_(this); }
    @Override public Direction m_8125_() { return direction.m_122434_() == Direction.Axis.Y ? Direction.NORTH : direction; }
}
