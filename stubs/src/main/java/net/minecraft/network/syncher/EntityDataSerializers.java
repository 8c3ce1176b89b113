// Stand-in for Minecraft's EntityDataSerializers (not the real game): the serializers the mod and the host use.
package net.minecraft.network.syncher;

import net.minecraft.core.BlockPos;

public class EntityDataSerializers {
    public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>() {};
}
