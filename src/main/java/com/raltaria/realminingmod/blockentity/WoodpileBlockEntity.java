/*
 * Drives a burning woodpile: each server tick may light neighbouring woodpiles, then advances one
 * of two timers depending on whether the pile is sealed. A sealed pile that outlasts
 * WOODPILE_TIMER is set to BURNT_TO_COAL with its fire cleared. An open one is replaced by an ash
 * pile of 3 to 7 layers. clientTick only spawns particles and calls the campfire helper, and both
 * timers are saved and loaded through tags.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.Constants;
import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.blocks.PileBlock;
import com.raltaria.realminingmod.blocks.WoodpileBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.RegistryObject;

public class WoodpileBlockEntity extends BlockEntity {
	/**
	 * Tick counts toward WOODPILE_TIMER. Each keeps its value while the pile switches between
	 * sealed and open, and both reset together only when coal forms.
	 */
	public int coalTimer, ashTimer;

	@OnlyIn(Dist.CLIENT)
	public static <T> void clientTick(Level level, BlockPos pos, BlockState state, T blockEntity) {
		// Runs on one call in five. nextInt(1) is always 0, so one particle appears at the block
		// centre 1.2 above its base, with x and z values in [0, 0.5). Then there is an 11% chance
		// of 2 or 3 calls to CampfireBlock.m_51251_.
		if (level.f_46441_.nextInt(5) == 0) {
			for (int i = 0; i < level.f_46441_.nextInt(1) + 1; i++)
				level.m_7106_(ParticleTypes.f_123756_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5, level.f_46441_.nextFloat() / 2.0F, 5.0E-5D,
						level.f_46441_.nextFloat() / 2.0F);
			if (level.f_46441_.nextFloat() < 0.11F)
				for (int i = 0; i < level.f_46441_.nextInt(2) + 2; i++)
					CampfireBlock.m_51251_(level, pos, true, true);
		}
	}

	/**
	 * blockEntity is cast without a check, so it must be a WoodpileBlockEntity.
	 */
	public static <T> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
		WoodpileBlockEntity woodpile = (WoodpileBlockEntity) blockEntity;
		// Burning spreads to neighbouring unlit woodpiles
		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++) {
				// The 3 by 3 offsets include (0, 0), so the pile's own position is tested too. A
				// block is lit only if it is one of the WOODPILES, not yet SIGNAL_FIRE and not
				// burnt, and then only with probability WOODPILE_CHANCE per tick.
				BlockPos neighbourPos = pos.m_142390_(i).m_142386_(j);
				BlockState neighbourState = level.m_8055_(neighbourPos);
				if (ModBlocks.WOODPILES.values().stream().map(RegistryObject::get).anyMatch(neighbourState::m_60713_)
						&& !neighbourState.m_61143_(WoodpileBlock.SIGNAL_FIRE) && !neighbourState.m_61143_(WoodpileBlock.BURNT).isBurnt())
					if (level.f_46441_.nextFloat() < Constants.WOODPILE_CHANCE)
						level.m_46597_(neighbourPos, neighbourState.m_61124_(WoodpileBlock.SIGNAL_FIRE, true));
			}
		// When m_46467_ is a multiple of 40, the f_11936_ sound is passed to m_5594_.
		if (level.m_46467_() % 40L == 0L)
			level.m_5594_(null, pos, SoundEvents.f_11936_, SoundSource.AMBIENT, 0.25F, 1.0F);
		// Math.random() in [0, 1) gives 3 to 7 layers: 0.99 * 5 + 3 = 7.95, truncated to 7. The
		// value is used only if the pile turns to ash.
		int layers = (int) (Math.random() * 5.0D + 3.0D);
		// A sealed pile turns to coal, an open one burns down to ash; either way a timer moves, so
		// the pile is marked to be saved.
		woodpile.m_6596_();
		// With WOODPILE_TIMER at T, a timer reaches T after T ticks and the pile converts on the
		// next one. Sealed piles become coal; open ones become an ash pile placed by m_7731_ with
		// flag 3.
		if (WoodpileBlock.isBlockSealed(level, pos, state))
			if (woodpile.coalTimer < Constants.WOODPILE_TIMER) {
				woodpile.coalTimer++;
			} else {
				level.m_46597_(pos, state.m_61124_(WoodpileBlock.BURNT, WoodpileBlock.BurntResult.BURNT_TO_COAL).m_61124_(WoodpileBlock.SIGNAL_FIRE, false));
				woodpile.coalTimer = woodpile.ashTimer = 0;
			}
		else if (woodpile.ashTimer < Constants.WOODPILE_TIMER)
			woodpile.ashTimer++;
		else
			level.m_7731_(pos, ModBlocks.ASH_PILE.get().m_49966_().m_61124_(PileBlock.LAYERS, layers), 3);
	}

	public WoodpileBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.WOODPILE.get(), pos, state);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		this.coalTimer = tag.m_128451_("coalTimer");
		this.ashTimer = tag.m_128451_("ashTimer");
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128405_("coalTimer", this.coalTimer);
		tag.m_128405_("ashTimer", this.ashTimer);
	}
}
