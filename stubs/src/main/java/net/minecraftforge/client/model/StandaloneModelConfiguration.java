// Stand-in for Forge's StandaloneModelConfiguration (not the real Forge): only the shared instance.
package net.minecraftforge.client.model;

public class StandaloneModelConfiguration implements IModelConfiguration {
    public static final StandaloneModelConfiguration INSTANCE = new StandaloneModelConfiguration();
}
