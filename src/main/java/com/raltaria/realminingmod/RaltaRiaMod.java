/*
 * Sets the mod up at load time. The constructor records the single instance, has each registry
 * class register its entries, and attaches the two lifecycle listeners to the mod bus and the
 * biome-loading listener to the Forge bus. Static handlers on the mod bus register the recipe
 * serializers and recipe types, the falling-dust particle factory, the extra models and the
 * gearbox sprites. Client setup binds the entity and block-entity renderers, and common setup
 * queues ore-feature registration. The recipe-type fields stay null until the serializer registry
 * event has run, so nothing may read them before it.
 */
package com.raltaria.realminingmod;

import com.raltaria.realminingmod.blockentity.ModBlockEntities;
import com.raltaria.realminingmod.blockentity.render.BloomeryBlockCustomRenderer;
import com.raltaria.realminingmod.blockentity.render.BrickFormBlockCustomRenderer;
import com.raltaria.realminingmod.blockentity.render.ChoppingBlockCustomRenderer;
import com.raltaria.realminingmod.blockentity.render.DryingRackCustomRenderer;
import com.raltaria.realminingmod.blockentity.render.FishTrapCustomRenderer;
import com.raltaria.realminingmod.blockentity.render.GearBoxCustomRenderer;
import com.raltaria.realminingmod.blockentity.render.StackOfPlanksCustomRenderer;
import com.raltaria.realminingmod.blockentity.render.WaterWheelCustomRenderer;
import com.raltaria.realminingmod.blockentity.render.WindMillCustomRenderer;
import com.raltaria.realminingmod.blocks.ModBlocks;
import com.raltaria.realminingmod.entity.ModEntityTypes;
import com.raltaria.realminingmod.entity.render.FallingBlockCustomRenderer;
import com.raltaria.realminingmod.items.ModItems;
import com.raltaria.realminingmod.particles.ModParticleTypes;
import com.raltaria.realminingmod.particles.custom.FallingDustCustomParticle;
import com.raltaria.realminingmod.recipes.BloomerySmeltingRecipe;
import com.raltaria.realminingmod.recipes.BrickFormRecipe;
import com.raltaria.realminingmod.recipes.ChoppingItemRecipe;
import com.raltaria.realminingmod.recipes.DamageItemRecipe;
import com.raltaria.realminingmod.recipes.DryingItemRecipe;
import com.raltaria.realminingmod.recipes.MillstoneRecipe;
import com.raltaria.realminingmod.sounds.ModSounds;
import com.raltaria.realminingmod.util.VanillaWoodTypes;
import com.raltaria.realminingmod.world.ModFeatures;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ForgeModelBakery;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("raltaria")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RaltaRiaMod {

    // Directly reference a log4j logger.
    public static final Logger LOGGER = LogManager.getLogger();
    public static final String MOD_ID = "raltaria";

    /**
     * The serializer objects exist from class load on, but they get their registry names only
     * inside onRegisterSerializers.
     */
    public static final RecipeSerializer<DamageItemRecipe> DAMAGE_ITEM_RECIPE = new DamageItemRecipe.Serializer();
    public static final RecipeSerializer<BloomerySmeltingRecipe> BLOOMERY_SMELTING_RECIPE = new BloomerySmeltingRecipe.Serializer();
    public static final RecipeSerializer<MillstoneRecipe> MILLSTONE_RECIPE = new MillstoneRecipe.Serializer();
    public static final RecipeSerializer<ChoppingItemRecipe> CHOPPING_ITEM_RECIPE = new ChoppingItemRecipe.Serializer();
    public static final RecipeSerializer<DryingItemRecipe> DRYING_ITEM_RECIPE = new DryingItemRecipe.Serializer();
    public static final RecipeSerializer<BrickFormRecipe> BRICKFORM_RECIPE = new BrickFormRecipe.Serializer();

    /**
     * Not final: each type field is null until onRegisterSerializers assigns it.
     */
    public static RecipeType<BrickFormRecipe> BRICKFORM;
    public static RecipeType<ChoppingItemRecipe> CHOPPING;
    public static RecipeType<DryingItemRecipe> DRYING;
    public static RecipeType<BloomerySmeltingRecipe> BLOOMERY_SMELTING;
    public static RecipeType<MillstoneRecipe> MILLSTONE;

    /**
     * Set by the constructor and null before the mod loader has built this class.
     */
    private static RaltaRiaMod instance;

    /**
     * Handles the recipe-serializer registry event and creates the recipe types inside the same
     * handler, so both are ready once that event has finished.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        @SubscribeEvent
        public static void onRegisterSerializers(RegistryEvent.Register<RecipeSerializer<?>> event) {
            // Each serializer is named under the raltaria namespace, e.g. raltaria:chopping, which
            // is the id a recipe names to pick its serializer.
            event.getRegistry().register(DAMAGE_ITEM_RECIPE.setRegistryName(new ResourceLocation("raltaria", "damage_tools")));
            event.getRegistry().register(CHOPPING_ITEM_RECIPE.setRegistryName(new ResourceLocation("raltaria", "chopping")));
            event.getRegistry().register(DRYING_ITEM_RECIPE.setRegistryName(new ResourceLocation("raltaria", "drying")));
            event.getRegistry().register(BLOOMERY_SMELTING_RECIPE.setRegistryName(new ResourceLocation("raltaria", "bloomery_smelting")));
            event.getRegistry().register(BRICKFORM_RECIPE.setRegistryName(new ResourceLocation("raltaria", "brickform")));
            event.getRegistry().register(MILLSTONE_RECIPE.setRegistryName(new ResourceLocation("raltaria", "millstone")));

            // m_44119_ gets bare paths with no namespace, and each resulting type is kept in the
            // field of the same name.
            CHOPPING = RecipeType.m_44119_("chopping");
            DRYING = RecipeType.m_44119_("drying");
            BLOOMERY_SMELTING = RecipeType.m_44119_("bloomery_smelting");
            BRICKFORM = RecipeType.m_44119_("brickform");
            MILLSTONE = RecipeType.m_44119_("millstone");
        }
    }


    /**
     * Gives the instance saved by the constructor, or null if none has been built yet.
     */
    public static RaltaRiaMod getInstance() {
        return instance;
    }

    @SubscribeEvent
    public static void registerParticles(ParticleFactoryRegisterEvent event){
        // Ties the custom falling-dust particle type to its factory, so every particle of that
        // type is built by FallingDustCustomParticle.Factory; the .get() needs ModParticleTypes to
        // have registered already.
        Minecraft.m_91087_().f_91061_.m_107378_(ModParticleTypes.FALLING_DUST_CUSTOM.get(),
                FallingDustCustomParticle.Factory::new);
    }

    /**
     * No block state or item names the renderers' models, so the game loads and bakes them only
     * when they are added here.
     */
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event){
        // Names brick, windmill and waterwheel, plus one "<name>_plank" per vanilla wood type,
        // where the name comes from m_61846_; each is added as raltaria:block/<name>.
        Stream.concat(Stream.of("brick", "windmill", "waterwheel"), VanillaWoodTypes.values().map(type -> type.m_61846_() + "_plank"))
                .forEach(name -> ForgeModelBakery.addSpecialModel(new ResourceLocation(MOD_ID, "block/" + name)));
    }

    /**
     * No model names the gearbox textures, so they are in the block atlas only when added here.
     */
    @SubscribeEvent
    public static void registerSprites(TextureStitchEvent.Pre event){
        // The event fires once per atlas, and only the atlas whose m_118330_ equals
        // TextureAtlas.f_118259_ gets the three sprites wooden_gearbox_side, _input and _output.
        if (event.getAtlas().m_118330_().equals(TextureAtlas.f_118259_))
            for (String side : List.of("side", "input", "output"))
                event.addSprite(new ResourceLocation(MOD_ID, "block/wooden_gearbox_" + side));
    }

    /**
     * The registry classes are called before any listener is attached; the setup and client-setup
     * events come later, once these entries exist, so the .get() calls in those methods can
     * resolve.
     */
    public RaltaRiaMod() {
        // Stored first, so getInstance already returns this object while the registration calls
        // below run.
        instance = this;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModParticleTypes.register();
        ModSounds.register();
        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        ModEntityTypes.register();

        // Register the setup method for modloading
        bus.addListener(this::setup);
        // Register the doClientStuff method for modloading
        bus.addListener(this::doClientStuff);
        // Biome loading is a Forge-bus event, not a mod-bus event, so this listener is added to
        // MinecraftForge.EVENT_BUS.
        MinecraftForge.EVENT_BUS.addListener(ModFeatures::onBiomeLoadingEvent);
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Client-only setup: binds one renderer factory to the custom falling-block entity type and
     * one to each of nine block entity types.
     */
    private void doClientStuff(final FMLClientSetupEvent event) {
        // do something that can only be done on the client
        EntityRenderers.m_174036_(ModEntityTypes.FALLING_BLOCK_CUSTOM.get(), FallingBlockCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.CHOPPING_BLOCK.get(), ChoppingBlockCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.DRYING_RACK.get(), DryingRackCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.FISH_TRAP.get(), FishTrapCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.BLOOMERY.get(), BloomeryBlockCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.BRICKFORM.get(), BrickFormBlockCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.STACK_OF_PLANKS.get(), StackOfPlanksCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.GEARBOX.get(), GearBoxCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.WINDMILL.get(), WindMillCustomRenderer::new);
        BlockEntityRenderers.m_173590_(ModBlockEntities.WATERWHEEL.get(), WaterWheelCustomRenderer::new);
        // createColorConfig is called before initColors.
        BrickFormBlockCustomRenderer.createColorConfig();
        BrickFormBlockCustomRenderer.initColors();
    }

    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork defers registerOreFeatures until after the parallel setup phase, since
        // common-setup handlers may run off the main thread.
        event.enqueueWork(ModFeatures::registerOreFeatures);
    }
}
