// Stand-in for Forge's IModelConfiguration (not the real Forge): only the type.
package net.minecraftforge.client.model;

public interface IModelConfiguration {
}
