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
        return 200;
    }

    @Override
    public String m_5524_() {
        // The cast requires the block to be a StackOfPlanksBlock, otherwise this throws
        // ClassCastException.
        return "item.raltaria."+ ((StackOfPlanksBlock)this.m_40614_())
                .woodType
                .m_61846_()
                +"_plank";
    }

    @Override
    public InteractionResult m_40576_(BlockPlaceContext context) {
        // Step back from the placement position to the block that was clicked
        BlockPos blockpos = context.m_8083_()
                .m_141952_(context.m_43719_()
                        .m_122424_()
                        .m_122436_());
        if (context.m_43725_().m_8055_(blockpos).m_60713_(this.m_40614_())) {
            Optional<StackOfPlanksBlockEntity> blockentity_opt = context.m_43725_()
                    .m_141902_(blockpos, ModBlockEntities.STACK_OF_PLANKS.get());
            System.out.println(blockentity_opt.isPresent());
            if (blockentity_opt.isPresent()) {
                StackOfPlanksBlockEntity blockentity = blockentity_opt.get();
                // The count is capped at 64. One item is taken from the stack and the count goes
                // up only below that cap and when f_46443_ is false.
                if (blockentity.planksCount<64 && !context.m_43725_().f_46443_) {
                    context.m_43722_()
                            .m_41774_( 1);
                    ++blockentity.planksCount;
                    blockentity.m_6596_();
                    // The old and new states passed are identical, since only the entity's count
                    // changed.
                    context.m_43725_()
                            .m_7260_(blockentity.m_58899_(),blockentity.m_58900_(),blockentity.m_58900_(),2);
                }

            }

            // SUCCESS is returned whenever the clicked block is this item's block, even if the
            // stack is full or has no block entity, so no new block is placed beside it.
            return InteractionResult.SUCCESS;
        } else {
            return super.m_40576_(context);
        }
    }



}
