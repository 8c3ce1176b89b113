package com.raltaria.realminingmod;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the mod once per JVM through the stand-in's loader, as Forge does, and gives each test a fresh
 * world: stone at y 63 round 0 0 and the player at 0 64 0, acting as a player does.
 */
public abstract class GameTestBase {
    protected MinecraftServer server;
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void newWorld() {
        ModLoader.load(RaltaRiaMod.class);
        server = MinecraftServer.create();
        level = server.overworld();
        player = server.player;
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++)
                level.m_7731_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_(), 2);
    }

    protected void give(ItemLike item, int count) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        server.syncPlayer();
    }

    protected ItemStack hand() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    protected InteractionResult use(BlockPos pos) {
        return server.use(pos, Direction.UP);
    }

    protected void tick(int n) {
        for (int i = 0; i < n; i++)
            server.tick();
    }

    protected BlockState at(BlockPos pos) {
        return level.m_8055_(pos);
    }

    /** The non-empty item stacks lying in the world. */
    protected List<ItemEntity> drops() {
        return level.entities.stream().filter(e -> e instanceof ItemEntity i && !i.getItem().m_41619_()).map(e -> (ItemEntity) e).toList();
    }
}
