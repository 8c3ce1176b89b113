/*
 * Turns bait into fishing catches during tick. While baitCount is positive, the block state is
 * WATERLOGGED and the single slot is empty, timer counts up toward a randomly drawn endTimer.
 * Reaching endTimer spends one bait and fills the slot with the first item rolled from the
 * built-in fishing loot table. A filled slot halts the cycle until something empties it, and timer
 * only advances while FishTrapBlock.canWork allows. m_183515_ saves timer and endTimer so a cycle
 * resumes after loading, but the m_5995_ tag carries only items and baitCount.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.Constants;
import com.raltaria.realminingmod.blocks.FishTrapBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

public class FishTrapBlockEntity extends BlockEntity {
    /**
     * Catches left to produce; one is spent per finished cycle, and the trap idles at 0.
     */
    public int baitCount;
    /**
     * Ticks of work done in the current cycle.
     */
    public int timer;
    /**
     * Target tick count for the current cycle; a value of 0 together with timer 0 means no target
     * has been drawn yet.
     */
    public int endTimer;
    public ItemStackHandler items = new ItemStackHandler();

    public FishTrapBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.FISH_TRAP.get(), pPos, pBlockState);
    }

    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (level.f_46443_) return;
        FishTrapBlockEntity trap = (FishTrapBlockEntity) blockEntity;
        if (trap.baitCount > 0 && state.m_61143_(FishTrapBlock.WATERLOGGED)) {
            // While a catch waits in slot 0, the trap neither counts nor calls m_6596_.
            if (!trap.items.getStackInSlot(0).m_41619_()) {
                return;
            }
            if (trap.timer == 0 && trap.endTimer == 0) {
                // A new target is drawn only at the start of a cycle, when both counters are zero,
                // so a saved mid-cycle endTimer is kept after loading.
                trap.endTimer = level.f_46441_.nextInt(Constants.FISHTRAP_BOTTOM_VALUE, Constants.FISHTRAP_TOP_VALUE);
            }
            if (trap.timer < trap.endTimer) {
                // canWork gates only the increment; when it fails, the cycle stalls at its current
                // timer and keeps its target.
                if (FishTrapBlock.canWork(level, pos, state))
                    trap.timer++;
            } else {
                // With endTimer 500, 500 working ticks raise timer to 500 and the next tick lands
                // here. Both counters are reset, so the following tick draws a fresh target.
                trap.endTimer = 0;
                trap.timer = 0;
                trap.baitCount--;
                // Roll the fishing loot table and keep the first drop
                LootTable lootTable = level.m_142572_().m_129898_().m_79217_(BuiltInLootTables.f_78720_);
                // The loot context receives the trap's integer block coordinates as a Vec3 for
                // f_81460_, and ItemStack.f_41583_ for f_81463_.
                List<ItemStack> drops = lootTable.m_79129_(new LootContext.Builder((ServerLevel)level).m_78972_(
                    LootContextParams.f_81460_, new Vec3(trap.m_58899_().m_123341_(), trap.m_58899_().m_123342_(), trap.m_58899_().m_123343_()))
                    .m_78972_(LootContextParams.f_81463_, ItemStack.f_41583_).m_78975_(LootContextParamSets.f_81414_));
                // Only the first rolled drop is kept; any further drops in the list are discarded.
                trap.items.setStackInSlot(0, drops.get(0));
                level.m_7260_(pos, state, state, 2);
            }
            // m_6596_ runs on every tick the trap is baited, waterlogged and empty, including
            // ticks where canWork stalled it.
            trap.m_6596_();
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("items", items.serializeNBT());
        // The m_5995_ tag leaves out timer and endTimer.
        tag.m_128405_("baitCount", baitCount);
        return tag;
    }
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("items"));
        this.baitCount = tag.m_128451_("baitCount");
        this.timer = tag.m_128451_("timer");
        this.endTimer = tag.m_128451_("endTimer");
    }
    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128365_("items", items.serializeNBT());
        compound.m_128405_("baitCount", baitCount);
        compound.m_128405_("timer", timer);
        compound.m_128405_("endTimer", endTimer);
    }
}
