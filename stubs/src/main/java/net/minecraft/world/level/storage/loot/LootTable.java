// Stand-in for Minecraft's LootTable (not the real game): pools of weighted item entries; each roll is a weighted pick.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());

    /** One pool: rolls min..max, entries with their weights. */
    record Pool(int minRolls, int maxRolls, List<ItemStack> items, List<Integer> weights) {}

    private final List<Pool> pools;

    LootTable(List<Pool> pools) { this.pools = pools; }

    public List<ItemStack> m_79129_(LootContext context) {
        Random random = context.getRandom();
        List<ItemStack> drops = new ArrayList<>();
        for (Pool pool : pools) {
            int total = pool.weights().stream().mapToInt(Integer::intValue).sum();
            int rolls = pool.minRolls() + (pool.maxRolls() > pool.minRolls() ? random.nextInt(pool.maxRolls() - pool.minRolls() + 1) : 0);
            for (int r = 0; r < rolls && total > 0; r++) {
                int pick = random.nextInt(total);
                for (int i = 0; i < pool.items().size(); i++) {
                    pick -= pool.weights().get(i);
                    if (pick < 0) {
                        drops.add(pool.items().get(i).m_41777_());
                        break;
                    }
                }
            }
        }
        return drops;
    }
}
