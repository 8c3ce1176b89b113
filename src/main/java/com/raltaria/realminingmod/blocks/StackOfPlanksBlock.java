/*
 * Keeps a pile of planks whose count lives in a StackOfPlanksBlockEntity, with only the wood type
 * stored on the block. The shape, the drop on removal and the right-click handler each fetch that
 * block entity at the position and then read or change planksCount. Taking the last plank by hand
 * turns the block into air. The block draws nothing itself, and m_142387_ hands the superclass the
 * matching planks block's state instead of its own.
 */
package com.raltaria.realminingmod.blocks;

import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.blockentity.StackOfPlanksBlockEntity;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.util.BlockEntityUtils;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class StackOfPlanksBlock extends Block implements EntityBlock {

    /**
     * Key i is plank count i + 1. Height grows 2 pixels per full layer of 8, using integer
     * division. Depth grows 2 pixels per plank and is capped at 16. So key 0 is 2 high and 2 deep,
     * key 7 is 2 high and full depth, and key 8 is 4 high.
     */
    public static final Map<Integer, VoxelShape> SHAPES_MAP = IntStream.range(0, 64).boxed().collect(Collectors.toMap(Function.identity(), i -> m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2 + i / 8 * 2, Math.min(2 + i * 2, 16 ))));
    public final WoodType woodType;

    public StackOfPlanksBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties);
        this.woodType = type;
    }

    @Override
    public RenderShape m_7514_(BlockState state){
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Optional<StackOfPlanksBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.STACK_OF_PLANKS.get());
        if (optional.isPresent()) {
            final StackOfPlanksBlockEntity blockEntity = optional.get();
            // A count of 0 or above 64 has no key and gets the fallback shape.
            return SHAPES_MAP.getOrDefault(blockEntity.planksCount - 1, Shapes.m_83040_());
        }
        return Shapes.m_83040_();
    }



    public WoodType getWoodType() {
        return this.woodType;
    }



    public BlockEntity m_142194_(BlockPos pos, BlockState state){
        return new StackOfPlanksBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // If the position stays this same block, the method skips both the drop and the superclass
        // call, so the block entity and its count are kept.
        if (newState.m_60713_(this)) {
            return;
        }
        Optional<StackOfPlanksBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.STACK_OF_PLANKS.get());
        if (optional.isPresent()) {
            final StackOfPlanksBlockEntity blockEntity = optional.get();
            // Drops one stack of this wood type's planks item, sized to the remaining count,
            // before the superclass call runs.
            BlockEntityUtils.drop(level, pos, new ItemStack(ModItems.PLANKS.get(woodType).get(), blockEntity.planksCount), 1.0D);
        }

        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {
        // Looks up the block named after the wood type plus "_planks", so such a block must exist
        // for each WoodType this block is given.
        BlockState newState = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(woodType.m_61846_() + "_planks")).m_49966_();
        super.m_142387_(level, player, pos, newState);
    }

    /**
     * Called when the block is right clicked by a player.
     */

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        Optional<StackOfPlanksBlockEntity> optional = level.m_141902_(pos, ModBlockEntities.STACK_OF_PLANKS.get());
        if (optional.isPresent()) {
            final StackOfPlanksBlockEntity blockEntity = optional.get();
            // Only an empty main hand takes planks, whichever hand triggered the click; anything
            // else passes.
            if (player.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
                if (!level.f_46443_) {
                    int count = 1;
                    if (player.m_6047_()) {
                        // Sneaking takes the whole top layer: 19 planks gives 19 % 8 = 3, leaving
                        // 16, and 16 gives 8, leaving 8.
                        count = blockEntity.planksCount % 8 == 0 ? 8 : blockEntity.planksCount % 8;
                    }
                    blockEntity.planksCount -= count;
                    blockEntity.m_6596_();
                    // The stack handed to the player is this block's own item, not the planks item
                    // dropped on removal.
                    ItemStack extract = new ItemStack(Item.m_41439_(this), count);
                    BlockEntityUtils.playerAdd(player, extract);
                    if (blockEntity.planksCount > 0) {
                        // With planks left the state is unchanged, so flag 2 only sends the new
                        // count to clients; at zero the block becomes air.
                        level.m_7260_(pos, state, state, 2);
                    } else {
                        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                    }
                }
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

}
