// Stand-in for Forge's ParticleFactoryRegisterEvent (not the real Forge): the mod-bus event for ParticleEngine.register.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
    public ParticleFactoryRegisterEvent() {}
}
