// Stand-in for Minecraft's NbtUtils (not the real game): only what the mod and the host use.
package net.minecraft.nbt;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class NbtUtils {
    /** {Name:"ns:id", Properties:{prop:value...}}, Properties left out when there are none. */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", String.valueOf(state.m_60734_().getRegistryName()));
        if (!state.getValues().isEmpty()) {
            CompoundTag props = new CompoundTag();
            for (Map.Entry<Property<?>, Comparable<?>> e : state.getValues().entrySet())
                props.m_128359_(e.getKey().getName(), valueName(e.getKey(), e.getValue()));
            tag.m_128365_("Properties", props);
        }
        return tag;
    }

    /** The state written by writeBlockState; air without a Name, unknown properties and values ignored. */
    public static BlockState m_129241_(CompoundTag tag) {
        if (!tag.m_128425_("Name", Tag.TAG_STRING)) return Blocks.f_50016_.m_49966_();
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
        if (block == null) return Blocks.f_50016_.m_49966_();
        BlockState state = block.m_49966_();
        CompoundTag props = tag.m_128469_("Properties");
        StateDefinition<Block, BlockState> def = block.getStateDefinition();
        for (String key : props.m_128431_()) {
            Property<?> p = def.getProperty(key);
            if (p != null) state = withValue(state, p, props.m_128461_(key));
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(Property<T> p, Comparable<?> v) { return p.getName((T) v); }
    private static <T extends Comparable<T>> BlockState withValue(BlockState s, Property<T> p, String v) {
        // An unparsable value leaves the state unchanged with no message, whereas Minecraft also
        // logs a warning.
        return p.getValue(v).map(x -> s.m_61124_(p, x)).orElse(s);
    }
}
