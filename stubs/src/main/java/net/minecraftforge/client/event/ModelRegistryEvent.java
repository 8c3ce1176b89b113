// Stand-in for Forge's ModelRegistryEvent (not the real Forge): the client's mod-bus event for ForgeModelBakery.addSpecialModel.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
    public ModelRegistryEvent() {}
}
