/*
 * Block entity holding four input and four output item slots that runs one smelting recipe in
 * batches. recipeId and multiplier are public and never assigned in this class; getRecipe matches
 * the inputs against the BLOOMERY_SMELTING type, and calcRecipesMultiplier counts the whole
 * batches they hold. While BLOOMERY_STATE is lit, tick raises timer up to the recipe's timer times
 * the multiplier, then clears every input, writes the scaled results to the outputs and sets the
 * state to FINISHED. clientTick only plays sounds and spawns particles.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.RaltaRiaMod;
import com.raltaria.realminingmod.blocks.BloomeryBlock;
import com.raltaria.realminingmod.recipes.BloomerySmeltingRecipe;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.ItemStackHandler;

public class BloomeryBlockEntity extends BlockEntity {

    public final ItemStackHandler inputs = new ItemStackHandler(4);
    public final ItemStackHandler outputs = new ItemStackHandler(4);

    public ResourceLocation recipeId;

    public int timer;

    public int multiplier;

    public BloomeryBlockEntity( BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.BLOOMERY.get(), pPos, pBlockState);
    }

    /**
     * The result is the minimum, over every ingredient and every input stack it matches, of the
     * stack's m_41613_ divided (integer division) by m_41613_ of the ingredient's first listed
     * item. E.g. first-item values 2 and 1 with matching inputs of 7 and 5 give min(3, 5) = 3. It
     * stays Integer.MAX_VALUE when nothing matches.
     */
    public int calcRecipesMultiplier(BloomerySmeltingRecipe recipe){
        int batches = Integer.MAX_VALUE;
        for (Ingredient ingredient :recipe.ingredients){
            for (ItemStack stack : convertInputs()) {
                if (ingredient.test(stack)) {
                    batches = Math.min(batches, stack.m_41613_() / ingredient.m_43908_()[0].m_41613_());
                }
            }
        }
        return batches;
    }

    /**
     * All four input slots in slot order, empty ones included.
     */
    public List<ItemStack> convertInputs(){
        return IntStream.range(0, inputs.getSlots()).mapToObj(inputs::getStackInSlot).collect(Collectors.toList());
    }

    /**
     * Needs the level to be set; gives the first recipe of the BLOOMERY_SMELTING type that matches
     * a container built from the inputs, or an empty Optional.
     */
    public Optional<BloomerySmeltingRecipe> getRecipe() {
        return this.f_58857_.m_7465_().m_44015_(
                RaltaRiaMod.BLOOMERY_SMELTING, new SimpleContainer(convertInputs().toArray(ItemStack[]::new)), this.f_58857_);
    }

    @OnlyIn(Dist.CLIENT)
    public static <T> void clientTick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        // About one call in five produces effects, and within those a sound plays only when
        // m_46467_ is a multiple of 40.
        if (level.f_46441_.nextInt(5) == 0) {
            if (level.m_46467_() % 40 == 0){
                level.m_7785_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, SoundEvents.f_11936_, SoundSource.AMBIENT, 0.25f, 1f, false);
            }
            // The bound is re-rolled on each pass, but nextInt(1) is always 0, so this loop runs
            // once.
            for (int i = 0; i < level.f_46441_.nextInt(1) + 1; i++) {
                level.m_7106_(ParticleTypes.f_123756_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5D, level.f_46441_.nextFloat() / 2.0F, 5.0E-5D, level.f_46441_.nextFloat() / 2.0F);
            }
            if (level.f_46441_.nextFloat() < 0.11F) {
                // The bound nextInt(2)+2 is re-rolled each pass: passes 0 and 1 always run, pass 2
                // runs half the time, so there are 2 or 3 calls.
                for (int i = 0; i < level.f_46441_.nextInt(2) + 2; i++) {
                    CampfireBlock.m_51251_(level, pos, true, true);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        BloomeryBlockEntity bloomery = (BloomeryBlockEntity) blockEntity;
        // Works only while lit and while a recipe id is held; an id that no longer resolves leaves
        // timer unchanged.
        if (state.m_61143_(BloomeryBlock.BLOOMERY_STATE).isLit() && bloomery.recipeId != null){
            // m_44043_ looks a recipe up by id alone, whatever its type, so the cast to a bloomery
            // recipe is unchecked.
            Optional<BloomerySmeltingRecipe> optionalRecipe = (Optional<BloomerySmeltingRecipe>) level.m_7465_().m_44043_(bloomery.recipeId);
            if (optionalRecipe.isPresent()){
                // The duration scales with the batches: a recipe timer of 100 with multiplier 3
                // reaches 300 after 300 calls and finishes on the 301st. With multiplier 0, the
                // first lit call finishes at once.
                if (bloomery.timer < optionalRecipe.get().timer * bloomery.multiplier){
                    ++bloomery.timer;
                } else {
                    bloomery.timer = 0;
                    // The results are built from the inputs before the slots are cleared.
                    NonNullList<ItemStack> results = optionalRecipe.get().assembleList(new SimpleContainer(bloomery.convertInputs().toArray(ItemStack[]::new)));
                    // Every input slot is set to the empty stack.
                    for (int i = 0; i < bloomery.inputs.getSlots(); i++){
                        bloomery.inputs.setStackInSlot(i, ItemStack.f_41583_);
                    }
                    for (int i = 0; i < results.size(); i++){
                        // The m_41777_ result is scaled through m_41764_, e.g. 2 with multiplier 3
                        // becomes 6, and result i overwrites output slot i.
                        ItemStack stack = results.get(i).m_41777_();
                        stack.m_41764_(stack.m_41613_() * bloomery.multiplier);
                        bloomery.outputs.setStackInSlot(i, stack);
                    }
                    bloomery.m_6596_();
                    level.m_46597_(pos, state.m_61124_(BloomeryBlock.BLOOMERY_STATE, BloomeryBlock.BloomeryState.FINISHED));
                }
            }
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The client update carries both slot sets and recipeId, but not timer or multiplier.
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("inputs", inputs.serializeNBT());
        tag.m_128365_("outputs", outputs.serializeNBT());
        if (recipeId != null){
            tag.m_128359_("recipeId", recipeId.toString());
        }
        return tag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inputs.deserializeNBT(tag.m_128469_("inputs"));
        outputs.deserializeNBT(tag.m_128469_("outputs"));
        this.timer = tag.m_128451_("timer");
        this.multiplier = tag.m_128451_("multiplier");
        // recipeId is replaced only when the tag holds a non-empty value; otherwise the current id
        // stays.
        if (!tag.m_128461_("recipeId").isEmpty()){
            recipeId = new ResourceLocation(tag.m_128461_("recipeId"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128365_("inputs", inputs.serializeNBT());
        pTag.m_128365_("outputs", outputs.serializeNBT());
        pTag.m_128405_("timer", this.timer);
        pTag.m_128405_("multiplier", this.multiplier);
        // Written only when set, to match the non-empty check on load.
        if (recipeId != null){
            pTag.m_128359_("recipeId", recipeId.toString());
        }
    }

}
