/*
 * Holds static tuning values read elsewhere in the mod, plus one test deciding which held stacks
 * count as chopping tools.
 */
package com.raltaria.realminingmod;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Constants {

    public static final Item BAIT_ITEM = Items.f_42583_;

    public static final int BRICKFORM_TIMER = 200;

    public static final float CHOPPING_BLOCK_CHANCE = 0.5F;

    public static final int FISHTRAP_BOTTOM_VALUE = 1;

    public static final int FISHTRAP_TOP_VALUE = 500;

    public static final float WOODPILE_CHANCE = 0.01F;

    public static final int WOODPILE_TIMER = 6000;

    public static final int MAX_DISTANCE_FOR_AXLES = 3;

    public static final int HANDCRANK_ACTIVE_TIMER = 20;

    public static final String DEFAULT_CONFIG_CONTENT = "{ \n}";

    /**
     * True only when the result of m_41720_ on the stack is an AxeItem, so any AxeItem subclass
     * passes and every other item fails.
     */
    public static boolean isValidForChopping(ItemStack stack) {
        return stack.m_41720_() instanceof AxeItem;
    }
}
