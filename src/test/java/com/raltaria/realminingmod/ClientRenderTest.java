/*
 * Checks what the client's renderers draw for blocks set or filled on the server, using
 * RenderRecorder to turn one block's render into text lines. The brick form's tint colours come
 * from a JSON file in the config folder under the game directory. Before any test, the class
 * points the raltaria.gameDir property at a JUnit temp folder; after all tests it restores the
 * property, the renderer's static config and its COLORS_MAP. readColors writes a file and runs the
 * renderer's colour loading again, so a test's colours stay in the map until restore. Other tests
 * compare item positions, model names and gearbox face sprites, and one draws models after a
 * resource reload.
 */
package com.raltaria.realminingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.raltaria.realminingmod.blockentity.render.BrickFormBlockCustomRenderer;
import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.items.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderRecorder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's renderers draw what the server's block entities hold; the brick colours come from the config folder. */
class ClientRenderTest extends GameTestBase {
    @TempDir static Path gameDir;
    /**
     * The property's previous value, or null if it was unset, in which case restore clears the
     * property.
     */
    private static String oldGameDir;
    private static JsonObject oldConfig;
    private static Map<ResourceLocation, Integer> oldColors;

    /** The config goes to a temp game folder, set before the loader's client setup first writes it. */
    @BeforeAll
    static void useTempGameDir() {
        oldGameDir = System.setProperty("raltaria.gameDir", gameDir.toString());
        oldConfig = BrickFormBlockCustomRenderer.config;
        // A copy, because readColors clears and refills this same static map.
        oldColors = new HashMap<>(BrickFormBlockCustomRenderer.COLORS_MAP);
    }

    @AfterAll
    static void restore() {
        if (oldGameDir == null) System.clearProperty("raltaria.gameDir");
        else System.setProperty("raltaria.gameDir", oldGameDir);
        BrickFormBlockCustomRenderer.config = oldConfig;
        BrickFormBlockCustomRenderer.COLORS_MAP.clear();
        BrickFormBlockCustomRenderer.COLORS_MAP.putAll(oldColors);
    }

    /**
     * Returns one text line per thing the client draws at pos, such as an item or model or a face,
     * with its position, light and overlay.
     */
    private List<String> render(BlockPos pos) {
        return RenderRecorder.renderAt(level.client(), pos);
    }

    /** Writes the colour config and reads it again, as client setup does. */
    private static void readColors(String json) throws IOException {
        Files.writeString(BrickFormBlockCustomRenderer.getPathToConfig(), json);
        // Both are reset first, so after initColors the map holds only the colours from this file.
        BrickFormBlockCustomRenderer.config = null;
        BrickFormBlockCustomRenderer.COLORS_MAP.clear();
        BrickFormBlockCustomRenderer.initColors();
    }

    @Test
    void aLoadedDryingRackDrawsItsFourItemsInTheirGrid() {
        BlockPos pos = new BlockPos(1, 64, 1);
        // The rack faces north, which fixes where its items sit; each use from the stack of 4 kelp
        // fills the next slot.
        level.m_46597_(pos, ModBlocks.DRYING_RACKS.values().iterator().next().get().m_49966_()
                .m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
        give(Items.KELP, 4);
        for (int i = 0; i < 4; i++) use(pos);
        // The four kelp sit at the same height, at x 0.3 or 0.7 and z 0.15 or 0.55, one per cell
        // of the grid.
        assertEquals(List.of(
                "item minecraft:kelp x1 GROUND at (0.700, 0.960, 0.550) light 15728880 overlay 655360",
                "item minecraft:kelp x1 GROUND at (0.300, 0.960, 0.550) light 15728880 overlay 655360",
                "item minecraft:kelp x1 GROUND at (0.700, 0.960, 0.150) light 15728880 overlay 655360",
                "item minecraft:kelp x1 GROUND at (0.300, 0.960, 0.150) light 15728880 overlay 655360"), render(pos));
    }

    @Test
    void theColourConfigIsCreatedOnlyWhenMissing() throws IOException {
        Path file = BrickFormBlockCustomRenderer.getPathToConfig();
        // The config path lies under the temp game folder set in useTempGameDir.
        assertEquals(gameDir.resolve("config").resolve("raltaria-colors.json").toAbsolutePath(), file);
        Files.deleteIfExists(file);
        // With no file present, createColorConfig writes an empty JSON object; when the file
        // exists, its content is kept.
        BrickFormBlockCustomRenderer.createColorConfig();
        assertEquals("{ \n}", Files.readString(file));
        Files.writeString(file, "{\"clay_ball\": 1}");
        BrickFormBlockCustomRenderer.createColorConfig();
        assertEquals("{\"clay_ball\": 1}", Files.readString(file));
    }

    @Test
    void aBrickFormsBricksAreTintedByTheColourConfig() throws IOException {
        // A key without a namespace such as clay_ball is read as minecraft:clay_ball, and a colour
        // can be a hex string or a plain number.
        readColors("{\"clay_ball\": \"0xFF8800\", \"minecraft:brick\": 255}");
        assertEquals(255, BrickFormBlockCustomRenderer.COLORS_MAP.get(new ResourceLocation("minecraft:brick")));
        // a colour with its alpha byte is read as well
        readColors("{\"clay_ball\": \"0xFFFF8800\"}");
        assertEquals(0xFFFF8800, BrickFormBlockCustomRenderer.COLORS_MAP.get(new ResourceLocation("minecraft:clay_ball")));
        BlockPos pos = new BlockPos(3, 64, 1);
        level.m_46597_(pos, ModBlocks.BRICKFORM.get().m_49966_());
        give(Items.CLAY, 2);
        use(pos);
        use(pos);
        // Each tint value is a colour byte over 255: red 0xFF gives 1.000, green 0x88 is 136/255 =
        // 0.533 and blue 0x00 gives 0.000; the alpha byte does not show in the tint.
        assertEquals(List.of(
                "model raltaria:block/brick tint (1.000, 0.533, 0.000) at (0.390, 0.008, 0.000) light 15728880 overlay 655360",
                "model raltaria:block/brick tint (1.000, 0.533, 0.000) at (-0.032, 0.008, 0.000) light 15728880 overlay 655360"), render(pos));
        // an unknown item stops the load with the mod's error
        RuntimeException e = assertThrows(RuntimeException.class, () -> readColors("{\"no_such_item\": 5}"));
        assertEquals("Item minecraft:no_such_item wasn't found and color 5 wasn't set", e.getMessage());
    }

    @Test
    void aStackOfPlanksAWindmillAndAWaterWheelDrawTheirModels() {
        BlockPos planks = new BlockPos(1, 64, 5), windmill = new BlockPos(0, 70, 0), wheel = new BlockPos(0, 70, 9);
        give(ModItems.PLANKS.get(WoodType.f_61830_).get(), 1);
        use(planks.m_7495_());
        level.m_46597_(windmill, ModBlocks.WINDMILL.get().m_49966_());
        level.m_46597_(wheel, ModBlocks.WATERWHEEL.get().m_49966_());
        assertEquals(List.of("model raltaria:block/oak_plank", "model raltaria:block/windmill", "model raltaria:block/waterwheel"),
                Stream.of(planks, windmill, wheel).map(p -> render(p).get(0).split(" tint")[0]).toList());
    }

    @Test
    void aGearboxShowsItsInputAndAnOutputOnlyWhereAnAxleAlongThatSideJoins() {
        BlockPos pos = new BlockPos(5, 64, 1);
        Block axle = ModBlocks.AXLE.get();
        level.m_46597_(pos, ModBlocks.GEARBOX.get().m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.NORTH));
        // East of the gearbox at x 6, an X-axis axle runs along that side and joins, so the east
        // face shows the output sprite.
        level.m_46597_(new BlockPos(6, 64, 1), axle.m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X));
        // across the west side, this axle does not join
        level.m_46597_(new BlockPos(4, 64, 1), axle.m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Z));
        List<String> lines = render(pos);
        String side = "raltaria:block/wooden_gearbox_side";
        // After the first line come the six faces in the order down, up, north, south, west, east;
        // the gearbox set to face north shows the input sprite on its north face.
        assertEquals(List.of("  quad down sprite " + side, "  quad up sprite " + side,
                "  quad north sprite raltaria:block/wooden_gearbox_input", "  quad south sprite " + side,
                "  quad west sprite " + side, "  quad east sprite raltaria:block/wooden_gearbox_output"),
                lines.stream().skip(1).map(l -> l.replace(" at (0.000, 0.000, 0.000)", "")).toList());
        // RenderRecorder.MISSING names each model or sprite it could not find, and none of the
        // mod's may be in it.
        assertTrue(RenderRecorder.MISSING.stream().noneMatch(m -> m.contains("raltaria")), RenderRecorder.MISSING.toString());
    }

    @Test
    void afterAResourceReloadTheRenderersDrawTheModelsAndSpritesBakedAnew() {
        BlockPos gearbox = new BlockPos(5, 64, 1), windmill = new BlockPos(0, 70, 0), wheel = new BlockPos(0, 70, 9), planks = new BlockPos(1, 64, 5);
        level.m_46597_(gearbox, ModBlocks.GEARBOX.get().m_49966_());
        level.m_46597_(windmill, ModBlocks.WINDMILL.get().m_49966_());
        level.m_46597_(wheel, ModBlocks.WATERWHEEL.get().m_49966_());
        give(ModItems.PLANKS.get(WoodType.f_61830_).get(), 1);
        use(planks.m_7495_());
        List<BlockPos> all = List.of(gearbox, windmill, wheel, planks);
        // Rendering both before and after the reload means that any model or sprite kept from
        // before the reload would show in the second render.
        all.forEach(this::render);
        Minecraft.m_91087_().m_91391_();
        List<String> lines = all.stream().flatMap(p -> render(p).stream()).toList();
        assertEquals(10, lines.size());
        // A line marked "stale:" would mean a model or sprite from before the reload was drawn.
        assertTrue(lines.stream().noneMatch(l -> l.contains("stale:")), lines.toString());
    }
}
