// Stand-in for Forge's FMLClientSetupEvent (not the real Forge): the client setup stage on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
