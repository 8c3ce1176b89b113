// Stand-in for Forge's IModelData (not the real Forge): only the type.
package net.minecraftforge.client.model.data;

public interface IModelData {
}
