// Stand-in for Forge's FMLCommonSetupEvent (not the real Forge): the common setup stage on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
