// Stand-in for Minecraft's MinecraftServer (not the real game): the data (recipes, loot tables, language), the three
// levels with their client twins, the player on both sides, and a game tick.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer {
    private static RecipeManager recipes;
    private static RecipeManager clientRecipes;
    private static LootTables lootTables;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    /** Stand-in: the one player, on the server and (as Minecraft's player) on the client. */
    public ServerPlayer player;
    public LocalPlayer localPlayer;
    public final MultiPlayerGameMode clientGameMode = new MultiPlayerGameMode();

    /** Loads every data pack recipe, the loot tables, the block tags and the language, as the game does when the world starts. */
    public static void loadData() {
        recipes = RecipeManager.loadFromClasspath();
        clientRecipes = recipes.copyForClient();
        lootTables = LootTables.loadFromClasspath();
        BlockTags.loadFromClasspath();
        Language.getInstance();
    }

    /** A new world: overworld, nether and end (empty, each with its client twin), the player at 0.5 64 0.5 in the overworld. */
    public static MinecraftServer create() {
        if (recipes == null) loadData();
        MinecraftServer server = new MinecraftServer();
        for (ResourceKey<Level> key : java.util.List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_))
            server.levels.put(key, new ServerLevel(server, key, clientRecipes));
        ServerLevel overworld = server.overworld();
        server.player = new ServerPlayer(server, overworld);
        server.player.m_6034_(0.5, 64, 0.5);
        overworld.entities.add(server.player);
        server.localPlayer = new LocalPlayer(overworld.client());
        overworld.client().entities.add(server.localPlayer);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = overworld.client();
        mc.player = server.localPlayer;
        server.syncPlayer();
        net.minecraft.world.level.levelgen.WorldGenStandIn.create();
        return server;
    }

    public ServerLevel overworld() { return levels.get(Level.f_46428_); }
    @Nullable public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public RecipeManager getRecipeManager() { return recipes; }
    public LootTables m_129898_() { return lootTables; }

    /** One game tick: every level and then its client twin, the client's particles, then the player's copy. */
    public void tick() {
        for (ServerLevel level : levels.values()) {
            level.tick();
            level.client().tick();
        }
        Minecraft.m_91087_().f_91061_.tick();
        syncPlayer();
    }

    /** Stand-in: the client player gets the server player's position, look, sneaking and inventory. */
    public void syncPlayer() {
        localPlayer.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        localPlayer.setYRot(player.getYRot());
        localPlayer.setShiftKeyDown(player.isShiftKeyDown());
        localPlayer.getInventory().replaceWith(player.getInventory());
    }

    // ---- stand-in: the player's actions, as the example and the tests perform them ----

    /** Right-click on a face of the block with the main hand: the client's run first, then the server's. */
    public InteractionResult use(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos).m_82520_(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5), face, pos, false);
        player.lookAt(hit.getLocation());
        syncPlayer();
        clientGameMode.useItemOn(localPlayer, overworld().client(), InteractionHand.MAIN_HAND, hit);
        InteractionResult result = player.gameMode.useItemOn(player, overworld(), player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, hit);
        syncPlayer();
        return result;
    }

    /** Left-click on the block (its attack), on the client and then the server. */
    public void attack(BlockPos pos) {
        player.lookAt(Vec3.atCenterOf(pos));
        syncPlayer();
        clientGameMode.startDestroyBlock(localPlayer, overworld().client(), pos);
        player.gameMode.attack(pos);
        syncPlayer();
    }

    /** The player breaks the block; false when refused (destroy progress 0) or nothing is there. */
    public boolean destroyBlock(BlockPos pos) {
        player.lookAt(Vec3.atCenterOf(pos));
        boolean done = player.gameMode.destroyBlock(pos);
        syncPlayer();
        return done;
    }
}
