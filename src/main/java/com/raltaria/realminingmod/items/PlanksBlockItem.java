/*
 * Block item for plank stacks: when used on a block of its own kind, it raises that block entity's
 * planksCount by one, up to 64, and does not place a new block; on any other block it places
 * normally. It also gives a fixed burn time and builds a name key from the block's wood type.
 */
package com.raltaria.realminingmod.items;

import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.blockentity.StackOfPlanksBlockEntity;
import com.raltaria.realminingmod.blocks.StackOfPlanksBlock;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;

public class PlanksBlockItem extends BlockItem {
    public PlanksBlockItem( Block block, Item.Properties properties) {
        super(block,properties);
    }
    @Override
    public int getBurnTime(ItemStack itemStack, RecipeType<?> recipeType) {
        // The same value is returned whatever the stack or recipe type.
        return 200;
    }

    @Override
    public String m_5524_() {
        // The cast needs the item's block to be a StackOfPlanksBlock. For example, if m_61846_
        // gives "oak", the key is "item.raltaria.oak_plank".
        return "item.raltaria."+ ((StackOfPlanksBlock)this.m_40614_())
                .woodType
                .m_61846_()
                +"_plank";
    }

    @Override
    public InteractionResult m_40576_(BlockPlaceContext context) {
        // Step back from the placement position to the block that was clicked
        BlockPos clickedPos = context.m_8083_()
                .m_141952_(context.m_43719_()
                        .m_122424_()
                        .m_122436_());
        if (context.m_43725_().m_8055_(clickedPos).m_60713_(this.m_40614_())) {
            Optional<StackOfPlanksBlockEntity> optional = context.m_43725_()
                    .m_141902_(clickedPos, ModBlockEntities.STACK_OF_PLANKS.get());
            System.out.println(optional.isPresent());
            if (optional.isPresent()) {
                StackOfPlanksBlockEntity blockEntity = optional.get();
                // Because the count is only raised while it is below 64, it never goes past 64.
                if (blockEntity.planksCount<64 && !context.m_43725_().f_46443_) {
                    context.m_43722_()
                            .m_41774_( 1);
                    ++blockEntity.planksCount;
                    blockEntity.m_6596_();
                    context.m_43725_()
                            .m_7260_(blockEntity.m_58899_(),blockEntity.m_58900_(),blockEntity.m_58900_(),2);
                }

            }

            // SUCCESS comes back even when nothing was added, so clicking a full stack never falls
            // through to normal placement.
            return InteractionResult.SUCCESS;
        } else {
            return super.m_40576_(context);
        }
    }



}
