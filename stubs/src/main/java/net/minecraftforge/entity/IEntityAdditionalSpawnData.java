// Stand-in for Forge's IEntityAdditionalSpawnData (not the real Forge): extra data an entity sends with its spawn.
package net.minecraftforge.entity;

import net.minecraft.network.FriendlyByteBuf;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(FriendlyByteBuf buffer);

    void readSpawnData(FriendlyByteBuf additionalData);
}
