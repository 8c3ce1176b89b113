// Stand-in for Minecraft's BlockGetter (not the real game): only what the mod and the host use.
package net.minecraft.world.level;

import java.util.Optional;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    @Nullable BlockEntity m_7702_(BlockPos pos);
    BlockState m_8055_(BlockPos pos);
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    @SuppressWarnings("unchecked")
    default <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type) {
        BlockEntity be = m_7702_(pos);
        return be != null && be.getType() == type ? Optional.of((T) be) : Optional.empty();
    }

    /** Every block position from the floor of the box's min corner to the floor of its max corner, both included. */
    default Stream<BlockState> m_45556_(AABB box) {
        int x0 = (int) Math.floor(box.f_82288_), y0 = (int) Math.floor(box.f_82289_), z0 = (int) Math.floor(box.f_82290_);
        int x1 = (int) Math.floor(box.f_82291_), y1 = (int) Math.floor(box.f_82292_), z1 = (int) Math.floor(box.f_82293_);
        return IntStream.rangeClosed(z0, z1).boxed().flatMap(z -> IntStream.rangeClosed(y0, y1).boxed()
                .flatMap(y -> IntStream.rangeClosed(x0, x1).mapToObj(x -> m_8055_(new BlockPos(x, y, z)))));
    }

    /** A ray walked in small steps: the first block whose collision boxes (COLLIDER) or fluid (per the fluid mode) hold the point. */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo(), d = to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(d.length() / 0.05));
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(d.m_82490_((double) i / steps));
            BlockPos pos = new BlockPos(p.x, p.y, p.z);
            BlockState state = m_8055_(pos);
            FluidState fluid = state.m_60819_();
            boolean hit = ctx.getFluid() == ClipContext.Fluid.ANY && !fluid.m_76178_() || ctx.getFluid() == ClipContext.Fluid.SOURCE_ONLY && fluid.isSource();
            if (!hit && ctx.getBlock() == ClipContext.Block.COLLIDER)
                hit = state.m_60812_(this, pos).toAabbs().stream().anyMatch(b -> b.m_82338_(pos).contains(p));
            if (hit) return new BlockHitResult(p, Direction.UP, pos, false);
        }
        return BlockHitResult.miss(to, Direction.UP, new BlockPos(to.x, to.y, to.z));
    }
}
