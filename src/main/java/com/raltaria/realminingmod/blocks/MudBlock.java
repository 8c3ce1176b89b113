/*
 * Falling block whose contact callback hands every entity a 0.25, 0.05, 0.25 factor and damages
 * living ones sunk deep enough, and which asks for a fluid overlay in every case.
 */
package com.raltaria.realminingmod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class MudBlock extends FallingBlock {

    public MudBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // The same factor goes to every entity, living or not, before the damage check runs.
        entity.m_7601_(state, new Vec3(0.25, 0.05D, 0.25));
        // Living entities whose eyes are sunk below the top of the block take damage
        if (entity instanceof LivingEntity && entity.m_6084_() && entity.m_20188_() < pos.m_123342_() + 1) {
            // Each qualifying call deals a flat 1.0 of f_19310_ damage.
            entity.m_6469_(DamageSource.f_19310_, 1.0f);
        }
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter level, BlockPos pos, FluidState fluidState) {
        // Returns true whatever the state, position or fluid.
        return true;
    }

}
