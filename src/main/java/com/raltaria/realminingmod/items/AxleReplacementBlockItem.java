package com.raltaria.realminingmod.items;

import com.raltaria.realminingmod.blocks.ModBlocks;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;

/**
 * Block item that can only be placed onto an existing AXLE block, and only when the area around it
 * is free.
 */
public class AxleReplacementBlockItem extends BlockItem
{

    /**
     * Half-extent of the checked area in blocks; 0 checks only the axle's own position.
     */
    public int radius;

    public AxleReplacementBlockItem(Block block, int radius, Item.Properties properties)
    {
        super(block, properties);
        this.radius = radius;
    }

    /**
     * Hook for custom placement conditions.
     * @param pContext The context for the placement.
     * @param pState A representation of the future state of the block to be placed.
     * @return If the block can be placed in this context.
     */
    @Override
    protected boolean m_40610_(BlockPlaceContext pContext, BlockState pState)
    {
        BlockState axle = pContext.m_43725_().m_8055_(pContext.m_8083_());
        // Any other target block refuses placement without a message.
        if(axle.m_60713_(ModBlocks.AXLE.get()))
        {
            if(enoughSpace(pContext.m_43725_(), pContext.m_8083_())) return true;
            else
            {
                // The failure message needs a player to send to, and is only sent when the level's
                // f_46443_ flag is set.
                if(pContext.m_43723_() != null && pContext.m_43725_().f_46443_)
                {
                    pContext.m_43723_().m_6352_(new TranslatableComponent("chat.message.place_failed",
                            pState.m_60734_().m_49954_().getString()), pContext.m_43723_().m_142081_());
                }
                return false;
            }
        }
        else return false;
    }

    /**
     * Checks if the area around the axle block placement is free.
     * @param level The level the axle will be placed in.
     * @param pos The position the axle will be placed at.
     * @return True if the area is free, false if theres an obstruction.
     */
    protected boolean enoughSpace(Level level, BlockPos pos)
    {
        Direction.Axis axis = level.m_8055_(pos).m_61143_(BlockStateProperties.f_61365_);
        // The box spreads across the axle's axis, never along it. For radius 2 on an X axle it
        // covers z-2..z+2 and y-2..y+2 at the axle's x.
        int xP = (axis == Direction.Axis.Z) ? this.radius : 0;
        int zP = (axis == Direction.Axis.X) ? this.radius : 0;
        Stream<BlockState> states = level.m_45556_(new AABB(pos.m_123341_()-xP, pos.m_123342_()-radius, pos.m_123343_()-zP,
                                                        pos.m_123341_()+xP, pos.m_123342_()+radius, pos.m_123343_()+zP));
        // Every state equal to the axle's own is skipped, not just the one at pos; an area with
        // nothing else left counts as free.
        return states.filter((state) -> !(level.m_8055_(pos).equals(state))).map(BlockBehaviour.BlockStateBase::m_60767_).allMatch(Material::m_76336_);
    }
}
