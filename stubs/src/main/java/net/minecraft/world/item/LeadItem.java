// Stand-in for Minecraft's LeadItem (not the real game): ties the player's leashed mobs to a knot at a block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.LeashFenceKnotEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LeadItem extends Item {
    public LeadItem(Item.Properties properties) { super(properties); }

    /** Every Mob within 7 blocks whose leash the player holds gets tied to the knot at pos (made if missing). */
    public static InteractionResult m_42829_(Player player, Level level, BlockPos pos) {
        LeashFenceKnotEntity knot = null;
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        for (Mob mob : level.m_45976_(Mob.class, new AABB(x - 7.0, y - 7.0, z - 7.0, x + 7.0, y + 7.0, z + 7.0))) {
            if (mob.m_21524_() == player) {
                if (knot == null) knot = LeashFenceKnotEntity.getOrCreateKnot(level, pos);
                mob.setLeashedTo(knot, true);
            }
        }
        return knot != null ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
