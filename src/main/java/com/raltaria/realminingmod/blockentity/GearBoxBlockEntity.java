/*
 * Relays mechanical power from the neighbour on its facing side to axles on its other sides. Every
 * 20 game ticks, tick has calculatePower read the input through getMechanicalInput, store it
 * capped at 3, and sometimes play the axle sound. getMechanicalOutput then hands that stored power
 * to any adjacent axle except on the input face. Gear boxes ignore each other as sources, so one
 * cannot feed another directly. power is the only persisted state, written to both the saved tag
 * and the client update tag.
 */
package com.raltaria.realminingmod.blockentity;

import com.raltaria.realminingmod.blockentity.render.GearBoxCustomRenderer;
import com.raltaria.realminingmod.blocks.GearBoxBlock;
import com.raltaria.realminingmod.sounds.ModSounds;
import com.raltaria.realminingmod.util.mechanical.IMechanicalPower;
import com.raltaria.realminingmod.util.mechanical.MechanicalPowerUtils;

import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GearBoxBlockEntity extends BlockEntity implements IMechanicalPower {
    /**
     * Last input read, capped at 3 by setPower; this is the value every output face reports.
     */
    public int power;

    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (level.f_46443_) return;
        // m_46467_ modulo 20 limits recalculation and m_7260_ to one tick in twenty. Between those
        // ticks, outputs keep reporting the previous power.
        if (level.m_46467_() % 20 == 0) {
            ((IMechanicalPower) blockEntity).calculatePower();
            level.m_7260_(pos, state, state, 2);
        }
    }

    public GearBoxBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GEARBOX.get(), pos, state);
    }

    @Override
    public void calculatePower() {
        // Input is the power coming from the input side. Power is the power value stored within the blockentity
        int input = getMechanicalInput(getInputDirection());
        // m_6596_ runs only when the stored value changes.
        if (this.power != input) {
            setPower(input);
            this.m_6596_();
        }

        Random rand = new Random();
        // When input is positive, one recalculation in three on average plays the sound, at volume
        // 0.25 and pitch 1.0.
        if (input > 0 && rand.nextInt(3) == 0) {
            this.f_58857_.m_5594_(null, this.m_58899_(), ModSounds.AXLE.get(), SoundSource.AMBIENT, 0.25F, 1.0F);
        }
    }

    public Direction getInputDirection() {
        // The FACING property is both the input side and the face that getTextureByDirection marks
        // as input.
        return m_58900_().m_61143_(GearBoxBlock.FACING);
    }

    @Override
    public int getMechanicalInput(Direction direction) {
        // The neighbour is the position one step along direction's normal.
        BlockPos inPos = m_58899_().m_141952_(direction.m_122436_());
        if (MechanicalPowerUtils.isMechanicalPower(this.f_58857_, inPos)) {
            IMechanicalPower source = MechanicalPowerUtils.getMechanicalPower(f_58857_, inPos).get();
            // A source counts only when it is not another gear box and the queried direction is
            // the input side. It is then asked for its output toward this block, which is the
            // opposite of direction.
            if (!(source instanceof GearBoxBlockEntity) && direction == getInputDirection()) {
                return source.getMechanicalOutput(direction.m_122424_());
            }
        }
        return 0;
    }

    @Override
    public int getMechanicalOutput(Direction direction) {
        // Any face except the input gives power, but only when the neighbour on that face is an
        // axle according to isAxle, checked from the neighbour's side. For a box facing north, an
        // axle to the east receives power and one to the north gets 0.
        if (direction != getInputDirection() && MechanicalPowerUtils.isAxle(f_58857_, m_58899_().m_141952_(direction.m_122436_()), direction.m_122424_())) {
            return power;
        }
        return 0;
    }

    @OnlyIn(Dist.CLIENT)
    public TextureAtlasSprite getTextureByDirection(Direction direction, boolean connected) {
        // The input face uses TEXTURE_INPUT, connected faces use TEXTURE_OUTPUT, and the rest use
        // the plain TEXTURE.
        return direction == getInputDirection() ? GearBoxCustomRenderer.TEXTURE_INPUT : connected ? GearBoxCustomRenderer.TEXTURE_OUTPUT : GearBoxCustomRenderer.TEXTURE;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("power", power);
        return tag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        power = tag.m_128451_("power");
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        compound.m_128405_("power", power);
    }

    public void setPower(int power) {
        // Values above 3 are stored as 3, so an input of 5 leaves power at 3. Values at or below
        // 3, including negatives, pass through unchanged.
        this.power = Math.min(power, 3);
    }
}
