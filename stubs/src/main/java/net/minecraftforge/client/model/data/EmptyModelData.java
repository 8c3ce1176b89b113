// Stand-in for Forge's EmptyModelData (not the real Forge): only the shared instance.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData {
    INSTANCE
}
