// Stand-in for Minecraft's CollisionContext (not the real game): who asks for a shape.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};

    static CollisionContext empty() { return EMPTY; }
    static CollisionContext of(Entity entity) { return EMPTY; }
}
