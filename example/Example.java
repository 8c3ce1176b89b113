// The start: does the host's part on the stand-in in stubs/ (not the real game). It loads the mod as
// Forge does, makes a world and reads a player's commands from standard input, one a line.
import com.raltaria.realminingmod.RaltaRiaMod;
import com.raltaria.realminingmod.jei.RaltaRiaJeiPlugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import mezz.jei.startup.JeiStarter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.WorldGenStandIn;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds one server and its overworld for the whole session. Each command in run is followed by a
 * diff against a snapshot taken just before it, so the printout shows only what that command
 * changed.
 */
public class Example {
    public final MinecraftServer server;
    public final ServerLevel level;

    /** A new world: stone up to y 63 under the four chunks round 0 0, air above, the player at 0 64 0. */
    public Example() {
        ModLoader.load(RaltaRiaMod.class);
        server = MinecraftServer.create();
        level = server.overworld();
        // x and z run from -16 to 15, the four chunks around the origin, and y runs from -64 to
        // 63, which is 128 layers: 32 * 32 * 128 = 131072 positions, each with flag 2.
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++)
                for (int y = -64; y < 64; y++)
                    level.m_7731_(new BlockPos(x, y, z), Blocks.STONE.m_49966_(), 2);
    }

    public static void main(String[] args) throws Exception {
        Example example = new Example();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until the end of input. Blank lines are skipped, and every other line is echoed
        // after "> " and split on runs of whitespace.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            // A RuntimeException such as a bad number or a missing argument is printed, and the
            // loop carries on with the next line. The diff at the end of run is not printed for
            // that line, because the exception leaves run early.
            try {
                example.run(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Runs one command and prints what happened. */
    public void run(String[] c) {
        // The block map and the entity list are copied. The chat, sound and particle lists are
        // only remembered by their size, and skip(n) later drops those first n entries.
        Map<BlockPos, BlockState> blocksBefore = new HashMap<>(level.blocks);
        List<Entity> entitiesBefore = new ArrayList<>(level.entities);
        int chat = server.player.messages.size(), clientChat = server.localPlayer.messages.size();
        int sounds = level.sounds.size(), clientSounds = level.client().sounds.size();
        int particles = level.client().particles.size();
        switch (c[0]) {
            // set x y z state: c[1..3] is the position, and c[4] is parsed by state().
            case "set" -> level.m_46597_(pos(c, 1), state(c[4]));
            case "give" -> {
                // give id [count]: the count defaults to 1 and the new stack replaces the main
                // hand. syncPlayer is called after every change to the server player, as in sneak
                // and tp.
                server.player.setItemInHand(InteractionHand.MAIN_HAND,
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(c[1])), c.length > 2 ? Integer.parseInt(c[2]) : 1));
                server.syncPlayer();
            }
            // "on" turns sneaking on, and any other word, such as "off", turns it off.
            case "sneak" -> { server.player.setShiftKeyDown(c[1].equals("on")); server.syncPlayer(); }
            case "tp" -> { server.player.m_6034_(d(c[1]), d(c[2]), d(c[3])); server.syncPlayer(); }
            // use x y z [face]: the face is upper-cased for Direction.valueOf, so "north" works.
            // An unknown name throws IllegalArgumentException, which main catches. With no face
            // given, UP is used.
            case "use" -> System.out.println("result: " + server.use(pos(c, 1), c.length > 4 ? Direction.valueOf(c[4].toUpperCase()) : Direction.UP));
            case "hit" -> server.attack(pos(c, 1));
            case "break" -> System.out.println(server.destroyBlock(pos(c, 1)) ? "broken" : "not broken");
            // tick [n]: n defaults to 1, and an n of 0 or less runs no tick.
            case "tick" -> { for (int i = c.length > 1 ? Integer.parseInt(c[1]) : 1; i > 0; i--) server.tick(); }
            case "show" -> {
                BlockPos pos = pos(c, 1);
                BlockEntity be = level.m_7702_(pos);
                // Prints the state, and the block entity's saved data when there is one.
                System.out.println(level.m_8055_(pos) + (be == null ? "" : " " + be.saveWithoutMetadata()));
            }
            case "inv" -> {
                System.out.println("main hand: " + stack(server.player.m_21120_(InteractionHand.MAIN_HAND)));
                System.out.println("inventory: " + server.player.getInventory().items.stream()
                        .filter(s -> !s.m_41619_()).map(Example::stack).collect(Collectors.joining(", ")));
            }
            case "entities" -> level.entities.stream().filter(e -> !emptyDrop(e)).forEach(System.out::println);
            case "spawn" -> {
                // The position is read from c[2], c[3] and c[4]. c[1] is not read.
                Horse horse = EntityType.HORSE.create(level);
                horse.m_6034_(d(c[2]), d(c[3]), d(c[4]));
                level.m_7967_(horse);
                horse.setLeashedTo(server.player, true);
            }
            case "craft" -> craft(c);
            case "render" -> RenderRecorder.renderAt(level.client(), pos(c, 1)).forEach(System.out::println);
            case "jei" -> JeiStarter.start(new RaltaRiaJeiPlugin()).describe().forEach(System.out::println);
            // generate x z: >> 4 turns block coordinates into chunk coordinates and rounds down,
            // so 37 gives 2 and -1 gives -1. Placements are printed here, and the block diff below
            // is held back for this command so they do not print twice.
            case "generate" -> WorldGenStandIn.generate(level, Integer.parseInt(c[1]) >> 4, Integer.parseInt(c[2]) >> 4)
                    .forEach((pos, state) -> System.out.println("placed " + state + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_()));
            // Only "reload resources" reaches the client call. "reload" alone, or with any other
            // word, reloads block entities.
            case "reload" -> { if (c.length > 1 && c[1].equals("resources")) Minecraft.m_91087_().m_91391_(); else reload(); }
            default -> System.out.println("unknown command " + c[0]);
        }
        // Prints only the messages added since the snapshot, the server player's first and then
        // the client's.
        server.player.messages.stream().skip(chat).forEach(m -> System.out.println("chat: " + m));
        server.localPlayer.messages.stream().skip(clientChat).forEach(m -> System.out.println("chat (client): " + m));
        count(level.sounds.stream().skip(sounds).map(Level.PlayedSound::id).toList(), "sound");
        count(level.client().sounds.stream().skip(clientSounds).map(Level.PlayedSound::id).toList(), "sound (client)");
        count(level.client().particles.stream().skip(particles).map(Level.AddedParticle::type).toList(), "particle (client)");
        // The LinkedHashMap keeps changes in the order they are found: changed or new positions
        // first, then removed ones.
        Map<BlockPos, BlockState> changed = new LinkedHashMap<>();
        // States are compared by identity with !=, which works because the game shares one
        // instance per block state. A position that was not in the map before counts as changed,
        // since get returns null for it.
        level.blocks.forEach((pos, state) -> { if (blocksBefore.get(pos) != state) changed.put(pos, state); });
        // A position that was in the map before and is gone now is reported with what m_8055_
        // gives for it now.
        blocksBefore.keySet().stream().filter(pos -> !level.blocks.containsKey(pos)).forEach(pos -> changed.put(pos, level.m_8055_(pos)));
        if (!c[0].equals("generate"))
            changed.forEach((pos, state) -> System.out.println("block " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " -> " + state));
        // Entities are matched with contains, which uses equals. A new ItemEntity is printed as
        // "drop", and empty drops are left out in both directions.
        level.entities.stream().filter(e -> !entitiesBefore.contains(e) && !emptyDrop(e))
                .forEach(e -> System.out.println((e instanceof ItemEntity ? "drop " : "entity added ") + e));
        entitiesBefore.stream().filter(e -> !level.entities.contains(e) && !emptyDrop(e)).forEach(e -> System.out.println("entity removed " + e));
    }

    private void craft(String[] c) {
        // craft id[xN]...: the arguments fill the 3x3 grid slot by slot from index 0.
        CraftingContainer grid = new CraftingContainer(3, 3);
        for (int i = 1; i < c.length; i++) {
            // The split happens only at an "x" followed by digits up to the end.
            // "minecraft:stickx3" becomes id minecraft:stick and count 3, while
            // "minecraft:oxeye_daisy" stays whole.
            String[] item = c[i].split("x(?=\\d+$)");
            grid.setItem(i - 1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item[0])), item.length > 1 ? Integer.parseInt(item[1]) : 1));
        }
        // Uses the first crafting recipe that matches the grid. With no match nothing is given.
        Optional<CraftingRecipe> recipe = server.getRecipeManager().m_44015_(RecipeType.CRAFTING, grid, level);
        if (recipe.isEmpty()) {
            System.out.println("no recipe");
            return;
        }
        ItemStack result = recipe.get().m_5874_(grid);
        System.out.println("result: " + result);
        // Lists only the non-empty stacks the recipe leaves in the grid.
        System.out.println("stays: " + recipe.get().m_7457_(grid).stream().filter(s -> !s.m_41619_()).map(Example::stack).collect(Collectors.joining(", ")));
        server.player.m_36356_(result);
        server.syncPlayer();
    }

    /** Saves and loads every block entity again, as a chunk reload does, and sends each to the client. */
    private void reload() {
        for (BlockEntity be : level.blockEntityList()) {
            // Each block entity is rebuilt from its full save. The old one is removed before the
            // new one is set at the same position, and then m_7260_ gets the unchanged state as
            // both its old and new state.
            BlockEntity loaded = BlockEntity.loadStatic(be.m_58899_(), be.m_58900_(), be.saveWithFullMetadata());
            level.removeBlockEntity(be.m_58899_());
            level.setBlockEntity(loaded);
            level.m_7260_(be.m_58899_(), be.m_58900_(), be.m_58900_(), 2);
        }
        System.out.println("reloaded " + level.blockEntityList().size() + " block entities");
    }

    private static void count(List<String> ids, String what) {
        // Groups equal ids in order of first appearance, so [a, b, a] prints "sound a x2" and then
        // "sound b".
        Map<String, Long> counts = ids.stream().collect(Collectors.groupingBy(s -> s, LinkedHashMap::new, Collectors.counting()));
        counts.forEach((id, n) -> System.out.println(what + " " + id + (n > 1 ? " x" + n : "")));
    }

    /** A stack with its tag (damage, enchantments) when it has one. */
    private static String stack(ItemStack s) { return s + (s.getTag() == null ? "" : " " + s.getTag()); }

    /** An empty stack dropped by a block's code, which the game discards on its first tick. */
    private static boolean emptyDrop(Entity e) {
        return e instanceof ItemEntity item && item.getItem().m_41619_();
    }

    private static double d(String s) { return Double.parseDouble(s); }

    /**
     * Reads three ints starting at c[i]. If one is missing, ArrayIndexOutOfBoundsException is
     * thrown.
     */
    private static BlockPos pos(String[] c, int i) {
        return new BlockPos(Integer.parseInt(c[i]), Integer.parseInt(c[i + 1]), Integer.parseInt(c[i + 2]));
    }

    /** ID[prop=value,...], as /setblock reads it. */
    public static BlockState state(String text) {
        // Splitting on both brackets gives the id and the property list:
        // "minecraft:furnace[facing=north,lit=true]" becomes "minecraft:furnace" and
        // "facing=north,lit=true". Properties that are not named keep the block's default.
        String[] parts = text.split("[\\[\\]]");
        BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(parts[0])).m_49966_();
        if (parts.length > 1)
            for (String pair : parts[1].split(",")) {
                String[] kv = pair.split("=");
                // An unknown property name throws NoSuchElementException, and so does a value the
                // property cannot parse (in with).
                Property<?> property = state.getProperties().stream().filter(p -> p.getName().equals(kv[0])).findFirst().orElseThrow();
                state = with(state, property, kv[1]);
            }
        return state;
    }

    /**
     * The type parameter ties the parsed value to its property, so m_61124_ accepts the two
     * together. A Property<?> could not be passed with a value of its own type.
     */
    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        return state.m_61124_(property, property.getValue(value).orElseThrow());
    }
}
