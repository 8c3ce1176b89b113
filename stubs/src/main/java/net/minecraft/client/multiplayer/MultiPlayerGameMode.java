// Stand-in for Minecraft's MultiPlayerGameMode (not the real game): the client's run of the player's clicks.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    public InteractionResult useItemOn(LocalPlayer player, ClientLevel level, InteractionHand hand, BlockHitResult hit) {
        return ServerPlayerGameMode.useItemOnBlock(player, level, player.m_21120_(hand), hand, hit);
    }

    /** The client side of a left-click: the block's attack on the client level. */
    public void startDestroyBlock(LocalPlayer player, ClientLevel level, BlockPos pos) {
        level.m_8055_(pos).attack(level, pos, player);
    }
}
