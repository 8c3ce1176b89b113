/*
 * Grinds the item in its input slot into its output slot, using mechanical power from the
 * neighbour at pos.m_7494_(). Each tick in which level.f_46443_ is false, it refreshes power.
 * While power is positive, it plays a sound and advances timer toward the stored recipe's timer,
 * then crafts once the whole result fits the output. After crafting it matches what is left of the
 * input and stores that recipe's id in recipeId, which the next tick resolves again through the
 * recipe manager.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.RaltaRiaMod;
import com.raltaria.realminingmod.recipes.MillstoneRecipe;
import com.raltaria.realminingmod.sounds.ModSounds;
import com.raltaria.realminingmod.util.mechanical.MechanicalPowerUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

public class MillstoneBlockEntity extends BlockEntity {
	public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
		if (!level.f_46443_) {
			MillstoneBlockEntity millstone = (MillstoneBlockEntity) blockEntity;
			boolean isChanged = false;
			// The neighbour is asked for its output toward DOWN, matching HorseCrankBlockEntity,
			// which gives power only that way and only onto a millstone. Losing the source
			// entirely drops power to 0.
			if (MechanicalPowerUtils.isMechanicalPower(level, pos.m_7494_())) {
				int newPower = MechanicalPowerUtils.getMechanicalPower(level, pos.m_7494_()).get()
						.getMechanicalOutput(Direction.DOWN);
				if (millstone.power != newPower) {
					millstone.power = newPower;
					isChanged = true;
				}
			} else if (millstone.power > 0) {
				millstone.power = 0;
				isChanged = true;
			}
			if (millstone.power > 0) {
				// Plays once every 20 ticks of level.m_46467_() while powered, for example at 20,
				// 40 and 60.
				if (level.m_46467_() % 20 == 0)
					level.m_5594_(null, pos, ModSounds.MILL.get(), SoundSource.AMBIENT, .25F, 1F);
				Optional<MillstoneRecipe> recipe = (Optional<MillstoneRecipe>) level.m_7465_().m_44043_(millstone.recipeId);
				// If no recipe resolves from recipeId, nothing progresses even while powered.
				if (recipe.isPresent()) {
					if (millstone.timer < recipe.get().timer) {
						// Progress pauses while the output stack is at its maximum size. Timer
						// grows by power each tick, so with power 1 and a recipe timer of 100 it
						// reaches 100 after 100 ticks and crafts on the next one; power 2 needs 50
						// ticks.
						if (millstone.outputs.getStackInSlot(0).m_41613_() < millstone.outputs.getStackInSlot(0)
								.m_41741_()) {
							millstone.timer += millstone.power;
							isChanged = true;
						}
					} else if (ItemHandlerHelper.insertItem(millstone.outputs,
							recipe.get().m_5874_(new SimpleContainer(millstone.inputs.getStackInSlot(0))), true).m_41619_()) {
						// Crafts only when the whole result fits the output; until then the timer
						// waits at its end and the input is kept.
						millstone.timer = 0;
						// Built from the input before it is shrunk; the inserted result is
						// computed from this container.
						SimpleContainer container = new SimpleContainer(millstone.inputs.getStackInSlot(0));
						// Removes as many items as the first stack listed by the recipe ingredient
						// holds, for example 2 if that stack's count is 2.
						millstone.inputs.getStackInSlot(0)
								.m_41774_(recipe.get().ingredient.m_43908_()[0].m_41613_());
						ItemHandlerHelper.insertItem(millstone.outputs, recipe.get().m_5874_(container), false);
						// The remaining input is matched again against RaltaRiaMod.MILLSTONE
						// recipes; an empty slot or no match leaves recipeId null.
						if (!millstone.inputs.getStackInSlot(0).m_41619_()) {
							if (level.m_7465_()
									.m_44015_(RaltaRiaMod.MILLSTONE,
											new SimpleContainer(millstone.inputs.getStackInSlot(0)), level)
									.isPresent()) {
								millstone.recipeId = level.m_7465_().m_44015_(RaltaRiaMod.MILLSTONE,
										new SimpleContainer(millstone.inputs.getStackInSlot(0)), level).get()
										.m_6423_();
							} else {
								millstone.recipeId = null;
							}
						} else {
							millstone.recipeId = null;
						}
						isChanged = true;
					}
				}
			}

			if (isChanged) {
				level.m_7260_(pos, state, state, 2);
				blockEntity.m_6596_();
			}

		}
	}

	/**
	 * Built with the no-argument ItemStackHandler constructor; the tick logic only touches slot 0
	 * of each handler.
	 */
	public final ItemStackHandler inputs = new ItemStackHandler();
	public final ItemStackHandler outputs = new ItemStackHandler();
	public int power;
	/**
	 * Progress toward the recipe's timer, reset to 0 after each craft.
	 */
	public int timer;
	/**
	 * Null means no recipe, which halts progress.
	 */
	public ResourceLocation recipeId;

	public MillstoneBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.MILLSTONE.get(), pos, state);
	}

	@Override
	public Packet<ClientGamePacketListener> m_183216_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	/**
	 * The client tag carries power, both inventories and recipeId, but not timer, which only
	 * m_183515_ writes.
	 */
	@Override
	public CompoundTag m_5995_() {
		final CompoundTag tag = new CompoundTag();
		tag.m_128405_("power", power);
		tag.m_128365_("inputs", inputs.serializeNBT());
		tag.m_128365_("outputs", outputs.serializeNBT());
		if (recipeId != null)
			tag.m_128359_("recipeId", recipeId.toString());

		return tag;
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		inputs.deserializeNBT(tag.m_128469_("inputs"));
		outputs.deserializeNBT(tag.m_128469_("outputs"));
		this.power = tag.m_128451_("power");
		this.timer = tag.m_128451_("timer");
		// A tag without a recipe id, as sent once the server has cleared it, clears it here too.
		if (!tag.m_128461_("recipeId").isEmpty())
			this.recipeId = new ResourceLocation(tag.m_128461_("recipeId"));
		else
			this.recipeId = null;
	}

	/**
	 * Saved data holds the client tag's fields plus timer. recipeId is written only when non-null,
	 * which matches the empty check in m_142466_.
	 */
	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128365_("inputs", inputs.serializeNBT());
		tag.m_128365_("outputs", outputs.serializeNBT());
		tag.m_128405_("power", power);
		tag.m_128405_("timer", timer);
		if (recipeId != null)
			tag.m_128359_("recipeId", recipeId.toString());
	}
}
