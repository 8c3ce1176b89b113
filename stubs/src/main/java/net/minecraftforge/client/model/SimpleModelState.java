// Stand-in for Forge's SimpleModelState (not the real Forge): only the identity state.
package net.minecraftforge.client.model;

import net.minecraft.client.resources.model.ModelState;

public class SimpleModelState implements ModelState {
    public static final SimpleModelState IDENTITY = new SimpleModelState();
}
