// Stand-in for Forge's mod loading (not the real Forge): loads one mod class in Forge's order.
package net.minecraftforge.fml;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {
    private static final String[] VANILLA = {
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
            "net.minecraft.world.level.material.Fluids", "net.minecraft.sounds.SoundEvents",
            "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.item.crafting.RecipeSerializer"};
    private static boolean loaded;

    /**
     * Loads the mod as Forge does at start: vanilla content, the mod's bus made current, the @Mod class
     * constructed, its @Mod.EventBusSubscriber classes registered, the registry events (blocks, items, then
     * the rest), the client's models and block atlas (ModelRegistryEvent, TextureStitchEvent.Pre), common setup
     * (with its enqueued work), client setup, particle factories, then the data
     * (recipes, loot tables, language) through MinecraftServer.loadData(). A second call does nothing.
     */
    public static synchronized void load(Class<?> modClass) {
        if (loaded) return;
        loaded = true;
        try {
            ClassLoader cl = modClass.getClassLoader();
            for (String name : VANILLA) Class.forName(name, true, cl);

            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
            modClass.getDeclaredConstructor().newInstance();
            List<Class<?>> candidates = new ArrayList<>(List.of(modClass));
            candidates.addAll(Arrays.asList(modClass.getDeclaredClasses()));
            for (Class<?> c : candidates) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                // Only the mod class and its directly nested classes are scanned, the modid is
                // ignored, and CLIENT is taken as the running side; Forge finds
                // @Mod.EventBusSubscriber classes anywhere in the mod and matches their mod id.
                if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) sub.bus().bus().get().register(c);
            }

            // A Register event is posted only for these nine registries, in this order; Forge
            // fires one for every registry it knows.
            for (IForgeRegistry<?> r : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.FLUIDS,
                    ForgeRegistries.SOUND_EVENTS, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.ENTITIES,
                    ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.RECIPE_SERIALIZERS, ForgeRegistries.FEATURES))
                postRegister(modBus, r);

            modBus.post(new ModelRegistryEvent());
            modBus.post(new TextureStitchEvent.Pre(Minecraft.m_91087_().blockAtlas()));
            for (ParallelDispatchEvent e : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
                modBus.post(e);
                e.runEnqueuedWork();
            }
            modBus.post(new ParticleFactoryRegisterEvent());
            MinecraftServer.loadData();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new IllegalStateException("Loading " + modClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Loading " + modClass.getName() + " failed", e);
        }
    }

    private static <T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> void postRegister(IEventBus bus, IForgeRegistry<T> registry) {
        bus.post(new RegistryEvent.Register<>(registry.getRegistryName(), registry));
    }
}
