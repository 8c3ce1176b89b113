/*
 * Defines a block with a fixed two-part collision shape, backed by a ticking
 * HorseCrankBlockEntity, whose use is handed to LeadItem. When f_46443_ is set, the result depends
 * only on whether the held stack is Items.f_42655_. Otherwise LeadItem.m_42829_ decides the result
 * for this position.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.blockentity.HorseCrankBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.LeadItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HorseCrankBlock extends Block implements EntityBlock {
    /**
     * The shape is the union of a 16 by 16 base 7 high and a 2 by 2 post from y 8 to 13 centred on
     * x and z 8. It is returned for every state and context.
     */
    public static final VoxelShape SHAPE = Shapes.m_83110_(
            m_49796_(0, 0, 0, 16, 7, 16),
            m_49796_(7, 8, 7, 9, 13, 9)
    );

    public HorseCrankBlock(Properties pProperties) {
        // No properties are added, so every placed crank has the same state.
        super(pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel,
                              BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
                                                                  BlockEntityType<T> pBlockEntityType) {
        return pBlockEntityType == ModBlockEntities.HORSECRANK.get() ? HorseCrankBlockEntity::tick : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new HorseCrankBlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand,
                                     BlockHitResult pHit) {
        if (pLevel.f_46443_) {
            // The held stack is checked only for the result reported here. The other branch passes
            // no held stack to LeadItem.m_42829_, so what the player holds does not gate that
            // call.
            ItemStack itemStack = pPlayer.m_21120_(pHand);
            return itemStack.m_150930_(Items.f_42655_) ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
        // Attaches the player's leashed mobs to this block
        return LeadItem.m_42829_(pPlayer, pLevel, pPos);
    }
}
